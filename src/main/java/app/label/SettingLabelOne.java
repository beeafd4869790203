package app.label;

import com.ralvavel.app.App;
import com.ralvavel.app.R;

import b.d.a.c.a_2;

public class SettingLabelOne implements a_2 {

    @Override
    public String b() {
        return App.getAppContext().getString(R.string.label_content_one);
    }

    @Override
    public int a() {
        return 0;
    }

    @Override
    public int c() {
        return 0;
    }
}
