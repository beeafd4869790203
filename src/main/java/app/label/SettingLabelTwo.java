/*
 * Describes the second tab for a CustomTabEntity tab bar, with its title looked up from string
 * resources on every call.
 */
package app.label;

import com.ralvavel.app.App;
import com.ralvavel.app.R;

import com.flyco.tablayout.listener.CustomTabEntity;

public class SettingLabelTwo implements CustomTabEntity {

    @Override
    public String getTabTitle() {
        return App.getAppContext().getString(R.string.label_content_two);
    }

    @Override
    public int getTabSelectedIcon() {
        // Zero is never a valid Android resource id, so no icon is named.
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
