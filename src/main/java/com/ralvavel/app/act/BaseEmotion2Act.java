/*
 * A settings screen for an energy-style home-screen widget, where subclasses supply the widget
 * view, colour list, storage and update action. onCreate builds a 154-size preview of the widget
 * and a horizontal colour strip, and bindIntent fills them from the widget id in the launching
 * intent. The user can also pick an image, which is cropped with UCrop and saved off the main
 * thread. The chosen value is kept in currentColor until the title button either asks the launcher
 * to pin a new widget or saves and redraws an existing one.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.AccountApi2;
import app.lib.core.callback.ColorItemClickListener;
import app.handler.PermissionSettingAction;
import app.util.AppPrefs;
import app.util.DialogCancelListener;
import app.util.DialogConfirmListener;
import app.util.ImageUtil;
import app.util.ToastHelper;

import com.ralvavel.app.R;
import com.ralvavel.app.adapter.ColorSelectAdapter;
import com.ralvavel.app.bean.ColorBean;
import com.ralvavel.app.view.BaseEnergyWidgetView2;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;
import java.util.List;

/**
 * T is the concrete widget view that createWidgetView builds, so setProgress, setBackColor and
 * setImageResource run on the real widget class used for the preview.
 */
public abstract class BaseEmotion2Act<T extends BaseEnergyWidgetView2> extends BaseProgressDialogAct implements View.OnClickListener {
    public AppCompatImageButton backButton;
    public EasyRecyclerView colorList;
    public ColorSelectAdapter colorAdapter;
    public AppCompatTextView titleText;
    public LinearLayoutCompat previewContainer;

    /**
     * Only valid after onCreate has called createWidgetView; bindIntent, onActivityResult and the
     * receiver all use it.
     */
    public T widgetView;
    /**
     * Holds -1 when the launching intent has no "id" extra, which puts the screen in add mode; any
     * other value is an existing widget being edited.
     */
    public int widgetId;
    /**
     * Holds either a colour string starting with "#" or an image file path, and bindIntent tells
     * the two apart by that prefix. Save, pin and edit all store whatever it holds when they run.
     */
    public String currentColor;

    /**
     * Abstract methods to be implemented by specific widget subclasses
     */
    public abstract T createWidgetView();
    public abstract String getUpdateAction();
    /**
     * Entries are matched against the stored value with equals, and "#" entries must be accepted
     * by Color.parseColor.
     */
    public abstract String[] getColors();
    /**
     * Returns the stored value for a widget id, either a "#" colour or an image path, and is also
     * called with -1 in add mode.
     */
    public abstract String getColorById(int widgetId);
    public abstract Class getWidgetClass();
    public abstract void saveSelection(int widgetId, String data);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_base_energy);

        // Initialize views
        backButton = findViewById(R.id.backButton);
        widgetView = createWidgetView();
        colorList = findViewById(R.id.colorList);
        titleText = findViewById(R.id.title);

        backButton.setOnClickListener(this);
        titleText.setOnClickListener(this);

        // Setup color selection list
        colorList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        colorAdapter = new ColorSelectAdapter(this);
        colorList.setAdapter(colorAdapter);

        colorAdapter.itemClickListener = new ColorItemClickListener(this);

        // Register the update receiver
        IntentFilter filter = new IntentFilter();
        filter.addAction(getUpdateAction());
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app, and
        // onDestroy unregisters the receiver.
        ContextCompat.registerReceiver(this, updateReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        previewContainer = findViewById(R.id.preview);

        // Calculate and set layout params for widget view
        int size = AccountApi2.dp(154.0F);
        LinearLayoutCompat.LayoutParams layoutParams =
                new LinearLayoutCompat.LayoutParams(size, size);
        previewContainer.addView(widgetView, layoutParams);

        // Must run last, because it needs widgetView, colorAdapter and titleText to exist already.
        bindIntent(getIntent());
    }

    /**
     * Sets the preview, the adapter's selected position and the title from the intent's widget id.
     * onNewIntent calls it again with a later intent. For example, with colours {"#FF0000",
     * "#00FF00"} and a stored "#00FF00", the loop gives selectedPosition 1 and the preview
     * background becomes that colour.
     */
    public final void bindIntent(Intent intent) {
        widgetView.setProgress(100);
        widgetId = intent.getIntExtra("id", -1);
        currentColor = getColorById(widgetId);

        // Get color list from the subclass implementation
        String[] src = getColors();
        List<ColorBean> colorBeans = new ArrayList<>();
        int selectedPosition = -1;

        // Convert color array to list of ColorBean objects
        for (int i = 0; i < src.length; i++) {
            if (src[i].equals(currentColor)) {
                selectedPosition = i;
            }
            ColorBean colorBean = new ColorBean();
            colorBean.color = src[i];
            colorBeans.add(colorBean);
        }

        // Set current widget view state
        if (currentColor.startsWith("#")) {
            colorAdapter.selectedPosition = selectedPosition;
            widgetView.setBackColor(Color.parseColor(currentColor));
        } else {
            colorAdapter.selectedPosition = 0;
            widgetView.setImageResource(currentColor);
        }
        colorAdapter.setData(colorBeans);

        // Update title based on mode
        if (widgetId == -1) {
            titleText.setText(R.string.add_widget);
        } else {
            titleText.setText(R.string.save);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Rebinds the screen with the new intent, so the widget id, the selection and the add/save
        // title follow it.
        bindIntent(intent);
    }

    @Override
    public void onDestroy() {
        if (updateReceiver != null) {
            unregisterReceiver(updateReceiver);
        }
        super.onDestroy();
    }

    // Broadcast receiver to handle widget updates
    public BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null && action.equals(getUpdateAction())) {
                int id = intent.getIntExtra("id", 0);
                // A missing "id" extra defaults to 0 here, not -1 as in bindIntent.
                AccountApi2.deleteFile(getColorById(id));
                // Save the selected color/image for this widget
                BaseEmotion2Act.this.saveSelection(id, BaseEmotion2Act.this.currentColor);

                // Send update broadcast to the specific widget
                {
                    Intent widget = new Intent(BaseEmotion2Act.this, BaseEmotion2Act.this.getWidgetClass());
                    widget.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                    Bundle extras = new Bundle();
                    extras.putIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id});
                    widget.putExtras(extras);
                    BaseEmotion2Act.this.sendBroadcast(widget);
                }

                ToastHelper.showToast(BaseEmotion2Act.this.getString(R.string.add_widget_success));
                finish();
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                onBackPressed();
                break;
            case R.id.title:
                // In add mode the widget is not created here; the launcher is asked to pin one. On
                // API 26+ requestPinAppWidget returns false when the launcher does not support
                // pinning, and older versions cannot pin at all, so both cases show the same
                // toast.
                if (widgetId == -1) {
                    Class cls = getWidgetClass();
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
                    ComponentName componentName = new ComponentName(this, cls);
                    
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        Intent pinIntent = new Intent(this, cls);
                        pinIntent.setAction("saveData");
                        // Android 12 and later require an explicit mutability flag, so
                        // FLAG_MUTABLE is passed there. The system can then add the new widget's
                        // details to this callback intent before it broadcasts "saveData" to the
                        // widget class.
                        PendingIntent successCallback = PendingIntent.getBroadcast(this, 789, pinIntent,
                                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
                        if (!appWidgetManager.requestPinAppWidget(componentName, null, successCallback)) {
                            ToastHelper.showToast(this.getString(R.string.widget_cant_add));
                        }
                    } else {
                        ToastHelper.showToast(this.getString(R.string.widget_cant_add));
                    }
                } else {
                    // Edit mode saves and redraws like the receiver, using the id from the
                    // launching intent.
                    // The stored file is deleted only when currentColor replaces it.
                    AccountApi2.deleteReplaced(getColorById(widgetId), currentColor);
                    // Save the selected color/image for this widget
                    saveSelection(widgetId, currentColor);
                    
                    // Send update broadcast to the specific widget
                    {
                        Intent widget = new Intent(this, getWidgetClass());
                        widget.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                        Bundle extras = new Bundle();
                        extras.putIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{widgetId});
                        widget.putExtras(extras);
                        sendBroadcast(widget);
                    }
                    
                    ToastHelper.showToast(getString(R.string.widget_update_success));
                    finish();
                }
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only successful UCrop results with data are handled; any other result goes straight to
        // the superclass.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP && data != null) {
            final Uri outputUri = UCrop.getOutput(data);

            showProgress();
            // Decoding, compressing and writing the bitmap run on a worker thread to keep file
            // work off the UI thread. The spinner shown just before is hidden from the UI-thread
            // block after the save.
            new Thread(new Runnable() {
                public void run() {
                    if (outputUri != null) {
                        // The current time in milliseconds becomes the saved file's name, so each
                        // crop produces a new file rather than overwriting an earlier one.
                        String savedPath = ImageUtil.saveBitmap(ImageUtil.compressBitmap(BitmapFactory.decodeFile(outputUri.getPath())), System.currentTimeMillis() + "");
                        // The UCrop output is removed once its compressed copy exists, which
                        // leaves only savedPath on disk.
                        AccountApi2.deleteFile(outputUri.getPath());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                widgetView.setImageResource(savedPath);
                                // Storing the path rather than a "#" colour makes a later
                                // bindIntent treat the selection as an image.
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

    /**
     * Declared as a field initializer so registration happens during construction, before the
     * activity is started, which registerForActivityResult requires.
     */
    public ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.RequestPermission(),
                    new ActivityResultCallback<Boolean>() {
                        @Override
                        public void onActivityResult(Boolean isGranted) {
                            if (isGranted) {
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setType("image/*");
                                imagePickerLauncher.launch(intent);
                            } else {
                                // 检查是否是首次启动
                                if (AppPrefs.isFirstLaunch()) {
                                    AppPrefs.setFirstLaunch(false);
                                } else {
                                    // 创建自定义对话框
                                    PermissionSettingAction dialogHelper = new PermissionSettingAction(BaseEmotion2Act.this);
                                    Dialog dialog = new Dialog(BaseEmotion2Act.this, R.style.Theme_CustomDialog);
                                    dialog.setContentView(R.layout.dialog_permission);
                                    
                                    // 设置取消按钮
                                    View cancelBtn = dialog.findViewById(R.id.cancel);
                                    cancelBtn.setOnClickListener(new DialogCancelListener(dialog));
                                    
                                    // 设置确定按钮
                                    View confirmBtn = dialog.findViewById(R.id.confirm);
                                    // The confirm action gets both the dialog and
                                    // PermissionSettingAction, which is built with this activity.
                                    confirmBtn.setOnClickListener(new DialogConfirmListener(dialog, dialogHelper));
                                    
                                    dialog.show();
                                }
                            }

                        }
                    }
            );

    public ActivityResultLauncher<Intent> imagePickerLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultCallback<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            Intent data = result.getData();
                            if (data != null) {
                                Uri sourceUri = data.getData();
                                if (null != sourceUri) {
                                    // The crop result comes back through onActivityResult, which
                                    // handles only UCrop.REQUEST_CROP.
                                    ImageUtil.startCrop(sourceUri, AccountApi2.dp(154.0F), AccountApi2.dp(154.0F), BaseEmotion2Act.this);
                                }
                            }
                        }
                    }
            );

}
