/*
 * Applies a fetched user profile to a MinePage: errors only show a toast, and null data changes
 * nothing.
 */
package app.account;

import app.api.ApiObserver;
import app.util.AppPrefs;
import app.util.ToastHelper;

import com.ralvavel.app.R;
import com.ralvavel.app.bean.UserInfoModel;
import com.ralvavel.app.page.MinePage;

public class MineInfoCallback extends ApiObserver<UserInfoModel> {
    public final MinePage page;

    public MineInfoCallback(MinePage page) {
        this.page = page;
    }

    @Override
    public void onApiError(String msg, int code) {
        ToastHelper.showToast(msg);
    }

    @Override
    public void onSuccess(UserInfoModel t) {
        if (t.data != null) {
            AppPrefs.setMemberName(t.data.userName);
            // Reads back the "member_name" key that setMemberName has just written. The avatar is
            // reset to the default drawable.
            page.userNameText.setText(AppPrefs.preferences.getString("member_name", ""));
            page.avatarImage.setImageResource(R.drawable.default_head);
        }
    }
}
