/*
 * Lets the user pick a widget background and preview it on widgetView, then either pins a new
 * widget or saves and refreshes an existing one. The choice is either a preset color from a
 * resource array or a cropped photo. currentColor holds the choice as a "#" color string or a
 * saved image path, and AppPrefs.getWidget1/setWidget1 store it per widget id. A widget id of -1
 * from the launching intent means no widget exists yet, so confirming requests a pin, and the
 * value is stored only when an "emotion1_added" broadcast later delivers the new id. A photo goes
 * from the picker to the crop screen and back through onActivityResult, where a worker thread
 * saves it before currentColor changes on the UI thread.
 */
package com.ralvavel.app.act;

import android.app.Dialog;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.AccountApi2;
import app.handler.ColorItemClickListener;
import app.handler.PermissionSettingAction;
import app.util.DialogCancelListener;
import app.util.DialogConfirmListener;
import app.util.ImageUtil;
import app.util.AppPrefs;
import app.util.ToastHelper;

import com.ralvavel.app.R;
import com.ralvavel.app.adapter.ColorSelectAdapter;
import com.ralvavel.app.bean.ColorBean;
import com.ralvavel.app.view.EnergyWidget1View;
import com.ralvavel.app.widget.Emotion1Widget;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;

public class Emotion1EditAct extends BaseProgressDialogAct implements View.OnClickListener
{
    public EnergyWidget1View widgetView;
    public EasyRecyclerView recyclerView;
    public AppCompatImageButton backButton;
    public AppCompatTextView confirmButton;

    public ColorSelectAdapter colorAdapter;

    /**
     * Current selection: a string beginning with "#" is a color, and loadColorFromIntent treats
     * anything else as an image path.
     */
    public String currentColor;

    /**
     * Id of the widget being edited, or -1 when the screen was opened to add a new one.
     */
    public int widgetId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emotion1_edit_layout);

        backButton = findViewById(R.id.backButton);
        widgetView = findViewById(R.id.widgetView);
        recyclerView = findViewById(R.id.recycler_view);
        confirmButton = findViewById(R.id.confirmButton);

        backButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        colorAdapter = new ColorSelectAdapter(this);
        recyclerView.setAdapter(colorAdapter);
        colorAdapter.itemClickListener = new ColorItemClickListener(this);

        // Registered before loadColorFromIntent runs and unregistered in onDestroy;
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
        IntentFilter filter = new IntentFilter();
        filter.addAction("emotion1_added");
        ContextCompat.registerReceiver(this, addedReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        loadColorFromIntent(getIntent());
    }

    /**
     * Reads the widget id, loads its stored value, rebuilds the swatch list and sets the preview,
     * selection and button label to match. It also runs from onNewIntent, so a reused activity
     * picks up a different widget.
     */
    public final void loadColorFromIntent(Intent intent) {
        widgetView.setProgress(100);

        widgetId = intent.getIntExtra("id", -1);

        currentColor = AppPrefs.getWidget1(widgetId);

        // Stays -1 if the stored string matches no preset color, and that -1 becomes
        // selectedPosition in the color branch below.
        int index = -1;

        String[] colors = getResources().getStringArray(R.array.widget_emotion_color);
        ArrayList<ColorBean> beans = new ArrayList<>();
        for (int i = 0; i < colors.length; i++) {

            String color = colors[i];

            // Exact string comparison, so "#FF0000" and "#ff0000" count as different colors.
            if (color.equals(currentColor)) {
                index = i;
            }

            ColorBean bean = new ColorBean();
            bean.color = color;
            beans.add(bean);
        }

        // An image path selects swatch 0 and shows the image; a color selects its matching swatch,
        // e.g. a stored value equal to the third array entry gives selectedPosition 2.
        if (currentColor.startsWith("#")) {
            colorAdapter.selectedPosition = index;
            widgetView.setBackColor(Color.parseColor(currentColor));
        } else {
            colorAdapter.selectedPosition = 0;
            widgetView.setImageResource(currentColor);
        }

        colorAdapter.setData(beans);

        // -1 means the confirm button adds a widget; any real id means it saves the existing one.
        if (widgetId == -1) {
            confirmButton.setText(R.string.add_widget);
        } else {
            confirmButton.setText(R.string.save);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        loadColorFromIntent(intent);
    }

    @Override
    public void onDestroy() {
        if (addedReceiver != null) {
            unregisterReceiver(addedReceiver);
        }

        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                onBackPressed();
                break;
            case R.id.confirmButton:
                // New widget: ask the launcher to pin one, with a callback PendingIntent that
                // delivers a "saveData" broadcast to Emotion1Widget once the widget is placed.
                if (widgetId == -1) {
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
                    ComponentName myProvider = new ComponentName(this, Emotion1Widget.class);

                    // requestPinAppWidget exists from API 26, so older systems only get the
                    // failure toast.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        Intent intent = new Intent(this, Emotion1Widget.class);
                        intent.setAction("saveData");

                        int flag = PendingIntent.FLAG_UPDATE_CURRENT;
                        // From API 31 a mutability flag is required; here FLAG_MUTABLE replaces
                        // FLAG_UPDATE_CURRENT rather than being combined with it.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            flag = PendingIntent.FLAG_MUTABLE;
                        }

                        // Fixed request code 789, so every pin request from this screen maps to
                        // the same PendingIntent.
                        PendingIntent callbackIntent = PendingIntent.getBroadcast(this, 789,
                                intent, flag);

                        // A false result means the launcher declined to pin; nothing has been
                        // stored at this point.
                        if (!appWidgetManager.requestPinAppWidget(myProvider, null, callbackIntent)) {
                            ToastHelper.showToast(getString(R.string.custom_set_fail));
                        }

                    } else {
                        ToastHelper.showToast(getString(R.string.custom_set_fail));
                    }
                } else {
                    // The stored file is deleted only when currentColor replaces it.
                    AccountApi2.deleteReplaced(AppPrefs.getWidget1(widgetId), currentColor);
                    // Existing widget: store the new choice, then send ACTION_APPWIDGET_UPDATE for
                    // just this id so Emotion1Widget redraws it before the screen closes.
                    AppPrefs.setWidget1(widgetId, currentColor);

                    int[] widgetIds = new int[]{widgetId};
                    Intent intent = new Intent(this, Emotion1Widget.class);
                    intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

                    Bundle widgetBundle = new Bundle();
                    widgetBundle.putIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds);
                    intent.putExtras(widgetBundle);

                    sendBroadcast(intent);

                    ToastHelper.showToast(getString(R.string.save_success));
                    finish();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Completes the add flow. It receives the id of the widget that was just pinned, replaces that
     * id's stored value with currentColor, asks Emotion1Widget to redraw it and closes the screen.
     */
    public BroadcastReceiver addedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() == null) {
                return;
            }

            if (intent.getAction().equals("emotion1_added")) {

                // Defaults to 0 when the broadcast carries no id.
                int id = intent.getIntExtra("id", 0);

                // Whatever was stored under this id is passed to deleteFile before the new value
                // is written.
                String oldFile = AppPrefs.getWidget1(id);
                AccountApi2.deleteFile(oldFile);
                AppPrefs.setWidget1(id, currentColor);

                Intent appWidgetIntent = new Intent(Emotion1EditAct.this, Emotion1Widget.class);
                appWidgetIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

                Bundle bundle = new Bundle();
                bundle.putIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id});
                appWidgetIntent.putExtras(bundle);

                Emotion1EditAct.this.sendBroadcast(appWidgetIntent);

                ToastHelper.showToast(getString(R.string.add_success));
                finish();
            }
        }
    };

    /**
     * Registered at construction, as the Activity Result API requires. If the permission is
     * granted, it opens a picker for any image type. Otherwise the first denial only clears the
     * first-launch flag, and later denials show a dialog whose settings button is handled by
     * PermissionSettingAction.
     */
    public ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), new ActivityResultCallback<Boolean>() {
                @Override
                public void onActivityResult(Boolean isGranted) {
                    if (isGranted) {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("image/*");
                        pickImageLauncher.launch(intent);
                    } else {
                        if (AppPrefs.isFirstLaunch()) {
                            AppPrefs.setFirstLaunch(false);
                            return;
                        }

                        PermissionSettingAction helper = new PermissionSettingAction(Emotion1EditAct.this);

                        Dialog dialog = new Dialog(Emotion1EditAct.this, R.style.AlertDialog);
                        dialog.setContentView(R.layout.permission_unavailable_layout);

                        dialog.findViewById(R.id.cancelButton).setOnClickListener(new DialogCancelListener(dialog));
                        dialog.findViewById(R.id.settingButton).setOnClickListener(new DialogConfirmListener(dialog, helper));

                        dialog.show();
                    }
                }
            });

    /**
     * A cancelled pick (no data or no Uri) is ignored. Otherwise the image goes to the crop
     * screen, with 154 passed through AccountApi2.dp for both width and height, and the crop
     * result comes back to onActivityResult below.
     */
    public ActivityResultLauncher<Intent> pickImageLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    Intent data = result.getData();

                    if (data == null) {
                        return;
                    }

                    Uri imageUri = data.getData();
                    if (imageUri == null) {
                        return;
                    }

                    ImageUtil.startCrop(imageUri, AccountApi2.dp(154.0F), AccountApi2.dp(154.0F), Emotion1EditAct.this);
                }
            });

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a successful crop that returns data is handled here; every other result goes
        // straight to super.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP && data != null) {
            Uri croppedUri = UCrop.getOutput(data);

            // Decoding, compressing and writing the file run on a worker thread; the preview and
            // currentColor change only back on the UI thread, where the progress dialog is hidden.
            showProgress();

            new Thread(new Runnable() {
                @Override
                public void run() {

                    if (croppedUri != null) {
                        // 压缩裁剪后的图片并保存到本地，然后删除裁剪文件
                        Bitmap bmp = BitmapFactory.decodeFile(croppedUri.getPath());
                        bmp = ImageUtil.compressBitmap(bmp);

                        // A millisecond timestamp as the file name gives successive crops distinct
                        // files.
                        String fileName = System.currentTimeMillis() + "";
                        final String savedPath = ImageUtil.saveBitmap(bmp, fileName);

                        // The temporary crop output is deleted once its pixels are saved.
                        AccountApi2.deleteFile(croppedUri.getPath());

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                widgetView.setImageResource(savedPath);

                                // currentColor becomes the saved path, which loadColorFromIntent
                                // treats as an image because it does not start with "#".
                                currentColor = savedPath;

                                hideProgress();
                            }
                        });
                    }
                }
            }).start();

        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
