/*
 * Lets the user design a photo-wall home-screen widget (a layout type, a background colour or
 * picture, and up to three pictures) and then either pin it as a new widget or update one that
 * already exists. applyIntent picks the mode and fills the shared fields backUrl, url1, url2,
 * url3, widgetId and widgetType, which the click handler, the two launchers, the crop result and
 * the receiver all read and write. A picture goes from onClick (which sets pendingImageSlot)
 * through selectImage and the permission check, then pickImageLauncher, then a crop, and finally
 * onActivityResult, which stores the new path in the field for that slot. For a new widget, Save
 * asks the launcher to pin it, and widgetUpdateReceiver finishes the work when a broadcast with
 * the view's action arrives. For an existing widget, Save stores and refreshes it at once.
 */
package com.ralvavel.app.act;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ColorSelectListener;
import app.callback.ImageSourceDialog;
import app.handler.PermissionSettingAction;

import app.util.DialogCancelListener;
import app.util.DialogCloseListener;
import app.util.DialogConfirmListener;
import app.util.DialogConfirmSwapListener;
import app.util.ImageUtil;
import app.util.AppPrefs;
import app.util.ToastHelper;
import app.api.AccountApi2;

import com.ralvavel.app.R;
import com.ralvavel.app.adapter.ColorSelectAdapter;
import com.ralvavel.app.bean.ColorBean;
import com.ralvavel.app.bean.PhotoWallBean;
import com.ralvavel.app.view.BasePhotoWallWidgetView;
import com.ralvavel.app.view.PhotoWallWidgetView1;
import com.ralvavel.app.view.PhotoWallWidgetView10;
import com.ralvavel.app.view.PhotoWallWidgetView2;
import com.ralvavel.app.view.PhotoWallWidgetView3;
import com.ralvavel.app.view.PhotoWallWidgetView4;
import com.ralvavel.app.view.PhotoWallWidgetView5;
import com.ralvavel.app.view.PhotoWallWidgetView6;
import com.ralvavel.app.view.PhotoWallWidgetView7;
import com.ralvavel.app.view.PhotoWallWidgetView8;
import com.ralvavel.app.view.PhotoWallWidgetView9;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;

/**
 * Photo wall editing Activity.
 */
public class PhotoWallEditAct extends BaseProgressDialogAct implements View.OnClickListener {

    /**
     * Bound in onCreate; applyIntent shows or hides the three image layouts to match the widget
     * type.
     */
    public AppCompatImageButton backButton;
    public LinearLayoutCompat image1Layout;
    public LinearLayoutCompat image2Layout;
    public LinearLayoutCompat image3Layout;
    public LinearLayoutCompat widgetContainer;
    public EasyRecyclerView colorRecyclerView;
    public AppCompatTextView saveButton;

    /**
     * applyIntent sets its selectedPosition before it hands over the colour list; item clicks go
     * to a ColorSelectListener.
     */
    public ColorSelectAdapter colorAdapter;

    /**
     * Rebuilt by createWidgetView on each applyIntent; supplies the broadcast action, the widget
     * provider class, the crop sizes and the colour list, so everything keyed by action follows
     * the current type.
     */
    public BasePhotoWallWidgetView widgetView;

    /**
     * Set in onClick before selectImage; pickImageLauncher reads it to choose the crop size, and
     * the crop handler reads it to choose which field gets the result.
     */
    public int pendingImageSlot = 0; // 0=background, 1/2/3=slots
    /**
     * Holds either a colour string starting with "#" or an image path; applyIntent branches on
     * that prefix.
     */
    public String backUrl;
    /**
     * Picture paths for slots 1 to 3; all are null for a new widget until the user picks images.
     */
    public String url1;
    public String url2;
    public String url3;
    /**
     * -1 means a widget not yet pinned; any other value is the id whose saved bean is being
     * edited, and it selects both the Save label and the Save path.
     */
    public int widgetId;
    /**
     * Layout index from 0 to 9; it chooses the preview class and which image slots are visible.
     */
    public int widgetType;

    /**
     * Registered in applyIntent for the current view's action; this completes the add flow once
     * the pinned widget's id arrives in the "id" extra.
     */
    public BroadcastReceiver widgetUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts with no action, or with another type's action, are ignored.
            if (intent.getAction() != null && intent.getAction().equals(widgetView.getAction())) {
                // The id falls back to 0 when the extra is missing.
                int appWidgetId = intent.getIntExtra("id", 0);

                PhotoWallBean bean = new PhotoWallBean();
                bean.backUrl = backUrl;
                bean.type = widgetType;
                bean.url1 = url1;
                bean.url2 = url2;
                bean.url3 = url3;
                // The bean is stored under both the id and the action string, matching the lookup
                // applyIntent does in edit mode.
                AppPrefs.savePhotoWall(appWidgetId, bean, widgetView.getAction());

                // An explicit ACTION_APPWIDGET_UPDATE that carries only this id makes the provider
                // redraw this one widget from the bean just saved.
                Class<?> widgetClass = widgetView.getWidgetClass();
                Intent updateIntent = new Intent(PhotoWallEditAct.this, widgetClass);
                updateIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                Bundle bundle = new Bundle();
                bundle.putIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{appWidgetId});
                updateIntent.putExtras(bundle);
                sendBroadcast(updateIntent);

                ToastHelper.showToast(getString(R.string.add_success));
                finish();
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_photo_wall_edit);

        backButton = findViewById(R.id.back);
        image1Layout = findViewById(R.id.layout_image1);
        image2Layout = findViewById(R.id.layout_image2);
        image3Layout = findViewById(R.id.layout_image3);
        widgetContainer = findViewById(R.id.widget);
        colorRecyclerView = findViewById(R.id.color_recycle_view);
        saveButton = findViewById(R.id.save);

        backButton.setOnClickListener(this);
        image1Layout.setOnClickListener(this);
        image2Layout.setOnClickListener(this);
        image3Layout.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        colorRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        colorAdapter = new ColorSelectAdapter(this);
        colorRecyclerView.setAdapter(colorAdapter);
        colorAdapter.itemClickListener = new ColorSelectListener(this);

        applyIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        applyIntent(intent);
    }

    /**
     * Type n maps to PhotoWallWidgetView(n + 1): for example, type 3 gives PhotoWallWidgetView4.
     * Type 0 and any unmatched value, including -1, fall through to PhotoWallWidgetView1.
     */
    public BasePhotoWallWidgetView createWidgetView(int type) {
        switch (type) {
            case 1:
                return new PhotoWallWidgetView2(this);
            case 2:
                return new PhotoWallWidgetView3(this);
            case 3:
                return new PhotoWallWidgetView4(this);
            case 4:
                return new PhotoWallWidgetView5(this);
            case 5:
                return new PhotoWallWidgetView6(this);
            case 6:
                return new PhotoWallWidgetView7(this);
            case 7:
                return new PhotoWallWidgetView8(this);
            case 8:
                return new PhotoWallWidgetView9(this);
            case 9:
                return new PhotoWallWidgetView10(this);
            default:
                return new PhotoWallWidgetView1(this);
        }
    }

    /**
     * A missing "type" extra (read as -1) means edit mode, which loads the saved bean by the "id"
     * and "action" extras. A present type means add mode, which starts from the view's default
     * background and no pictures.
     */
    public final void applyIntent(Intent intent) {
        widgetType = intent.getIntExtra("type", -1);
        if (widgetType == -1) {
            widgetId = intent.getIntExtra("id", -1);
            String action = intent.getStringExtra("action");
            PhotoWallBean bean = AppPrefs.getPhotoWall(widgetId, action);
            // The intent carried no type in this branch, so the stored bean supplies it.
            widgetType = bean.type;
            widgetView = createWidgetView(widgetType);
            backUrl = bean.backUrl;
            url1 = bean.url1;
            url2 = bean.url2;
            url3 = bean.url3;
        } else {
            widgetId = -1;
            widgetView = createWidgetView(widgetType);
            backUrl = widgetView.getDefaultBackColor();
            url1 = null;
            url2 = null;
            url3 = null;
        }

        // Clearing first keeps a second intent, delivered through onNewIntent, from stacking two
        // previews in the container.
        widgetContainer.removeAllViews();
        widgetContainer.addView(widgetView);

        // Show/hide image upload buttons based on widget type
        switch (widgetType) {
            // Types 0, 6 and 9 show three slots, type 3 shows two, and types 1, 2, 4, 5, 7 and 8
            // show one. Any other type leaves the previous visibilities unchanged.
            case 0:
            case 6:
            case 9:
                image1Layout.setVisibility(View.VISIBLE);
                image2Layout.setVisibility(View.VISIBLE);
                image3Layout.setVisibility(View.VISIBLE);
                break;
            case 3:
                image1Layout.setVisibility(View.VISIBLE);
                image2Layout.setVisibility(View.VISIBLE);
                image3Layout.setVisibility(View.GONE);
                break;
            case 1:
            case 2:
            case 4:
            case 5:
            case 7:
            case 8:
                image1Layout.setVisibility(View.VISIBLE);
                image2Layout.setVisibility(View.GONE);
                image3Layout.setVisibility(View.GONE);
                break;
        }

        // selectedPosition ends as the index of the last entry equal to backUrl, or -1 if none
        // matches. For example, if backUrl equals the third entry, it becomes 2.
        String[] backColors = widgetView.getBackColorArray();
        ArrayList<ColorBean> colors = new ArrayList<>();
        int selectedPosition = -1;
        for (int i = 0; i < backColors.length; i++) {
            String color = backColors[i];
            if (color.equals(backUrl)) {
                selectedPosition = i;
            }
            ColorBean bean = new ColorBean();
            bean.color = color;
            colors.add(bean);
        }
        // A "#" prefix marks a colour, which Color.parseColor must be able to read. Anything else
        // is treated as an image path, and the first colour item is marked as selected.
        if (backUrl.startsWith("#")) {
            colorAdapter.selectedPosition = selectedPosition;
            widgetView.setBackColor(Color.parseColor(backUrl));
        } else {
            colorAdapter.selectedPosition = 0;
            widgetView.setBackImageResource(backUrl);
        }
        colorAdapter.setData(colors);
        widgetView.setIv1(url1);
        widgetView.setIv2(url2);
        widgetView.setIv3(url3);

        // The Save label follows the mode set above: add for -1, update otherwise.
        if (widgetId == -1) {
            saveButton.setText(R.string.add);
        } else {
            saveButton.setText(R.string.update);
        }

        // The filter uses the action of the view just created, so the receiver hears only
        // broadcasts for the current widget type.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(widgetView.getAction());
        registerReceiver(widgetUpdateReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        if (widgetUpdateReceiver != null) {
            unregisterReceiver(widgetUpdateReceiver);
        }
        super.onDestroy();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Each image button records its slot before selectImage, because the asynchronous
        // callbacks rely on pendingImageSlot to know their target.
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.layout_image1:
                pendingImageSlot = 1;
                selectImage();
                break;
            case R.id.layout_image2:
                pendingImageSlot = 2;
                selectImage();
                break;
            case R.id.layout_image3:
                pendingImageSlot = 3;
                selectImage();
                break;
            case R.id.save:
                if (widgetId == -1) {
                    // Add widget using RequestPinAppWidget
                    Class<?> widgetClass = widgetView.getWidgetClass();
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
                    ComponentName componentName = new ComponentName(this, widgetClass);
                    // requestPinAppWidget exists only from Android 8.0 (API 26); older systems
                    // only get the error toast.
                    if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        Intent backIntent = new Intent(this, widgetClass);
                        backIntent.setAction("saveData");
                        // From Android 12, a PendingIntent must declare its mutability; the pin
                        // callback is made mutable so the system can add the new widget's id to
                        // it.
                        int flag = Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S ?
                                PendingIntent.FLAG_MUTABLE :
                                PendingIntent.FLAG_UPDATE_CURRENT;
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 789, backIntent, flag);

                        // A false result means the launcher refused the request. On success the
                        // activity stays open, and the receiver finishes it later.
                        boolean request = appWidgetManager.requestPinAppWidget(componentName, null, pendingIntent);
                        if (!request) {
                            ToastHelper.showToast(getString(R.string.error));
                        }
                    } else {
                        ToastHelper.showToast(getString(R.string.error));
                    }
                } else {
                    // Edit existing widget; stored pictures that this edit replaced are deleted.
                    PhotoWallBean stored = AppPrefs.getPhotoWall(widgetId, widgetView.getAction());
                    // Here the stored path comes first and the working path second; in the crop
                    // handler the order is reversed.
                    AccountApi2.deleteReplaced(stored.backUrl, backUrl);
                    AccountApi2.deleteReplaced(stored.url1, url1);
                    AccountApi2.deleteReplaced(stored.url2, url2);
                    AccountApi2.deleteReplaced(stored.url3, url3);
                    // The working values replace the stored bean, and the same single-id update
                    // broadcast as in the receiver redraws the widget.
                    PhotoWallBean bean = new PhotoWallBean();
                    bean.backUrl = backUrl;
                    bean.url1 = url1;
                    bean.url2 = url2;
                    bean.url3 = url3;
                    bean.type = widgetType;
                    AppPrefs.savePhotoWall(widgetId, bean, widgetView.getAction());

                    Class<?> widgetClass = widgetView.getWidgetClass();
                    Intent intent = new Intent(PhotoWallEditAct.this, widgetClass);
                    intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                    Bundle bundle = new Bundle();
                    bundle.putIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{widgetId});
                    intent.putExtras(bundle);
                    sendBroadcast(intent);
                    ToastHelper.showToast(getString(R.string.update_success));
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * When permission is granted, the image picker opens. The first denial only clears the
     * first-launch flag and returns quietly; later denials show a dialog whose confirm button
     * hands off to PermissionSettingAction.
     */
    public ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            isGranted -> {
                if (isGranted) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                    this.pickImageLauncher.launch(intent);
                } else {
                    // This is the same first-launch flag that selectImage checks to decide whether
                    // to show its tip dialog first.
                    if (AppPrefs.isFirstLaunch()) {
                        AppPrefs.setFirstLaunch(false);
                        return;
                    }
                    PermissionSettingAction confirmAction = new PermissionSettingAction(this);
                    Dialog dialog = new Dialog(this, R.style.CustomDialog);
                    dialog.setContentView(R.layout.dialog_permission_denied);
                    dialog.findViewById(R.id.dialog_cancel).setOnClickListener(new DialogCancelListener(dialog));
                    dialog.findViewById(R.id.dialog_confirm).setOnClickListener(new DialogConfirmListener(dialog, confirmAction));
                    dialog.show();
                }
            }
    );

    /**
     * A cancelled pick returns null data, and nothing happens. Slot 0 crops to the whole widget
     * size; slots 1 to 3 crop to their own image sizes; an unknown slot leaves the size as {0, 0}.
     */
    public ActivityResultLauncher<Intent> pickImageLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                Intent data = result.getData();
                if (data != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        int[] size = new int[2];
                        switch (pendingImageSlot) {
                            case 0:
                                size = widgetView.getWidgetSize();
                                break;
                            case 1:
                                size = widgetView.getImage1Size();
                                break;
                            case 2:
                                size = widgetView.getImage2Size();
                                break;
                            case 3:
                                size = widgetView.getImage3Size();
                                break;
                            default:
                                break;
                        }
                        // The crop result comes back through onActivityResult with
                        // UCrop.REQUEST_CROP.
                        ImageUtil.startCrop(uri, size[0], size[1], this);
                    }
                }
            }
    );

    /**
     * Picks an image, asking for the storage permission first when it is missing.
     */
    public final void selectImage() {
        // If the permission is already granted, the picker opens directly. Otherwise, on first
        // launch a tip dialog is shown first, with ImageSourceDialog behind its confirm button;
        // after that the permission is requested directly.
        if (checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            pickImageLauncher.launch(intent);
        } else {
            if (AppPrefs.isFirstLaunch()) {
                ImageSourceDialog confirmAction = new ImageSourceDialog(this);
                Dialog dialog = new Dialog(this, R.style.CustomDialog);
                dialog.setContentView(R.layout.dialog_permission_tip);
                dialog.findViewById(R.id.dialog_cancel).setOnClickListener(new DialogCloseListener(dialog));
                dialog.findViewById(R.id.dialog_confirm).setOnClickListener(new DialogConfirmSwapListener(dialog, confirmAction));
                dialog.show();
            } else {
                permissionLauncher.launch(android.Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a successful crop with data is handled; every result is still passed to super
        // afterwards.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP && data != null) {
            Uri resultUri = UCrop.getOutput(data);
            // The progress indicator is hidden inside the UI-thread block once the new path is
            // stored.
            showProgress();
            // Decoding, compressing and writing the bitmap run off the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (resultUri != null) {
                        String resultPath;
                        // A background picture is compressed and saved to a new file named after
                        // the current time in milliseconds, and the cropped file is deleted. Slot
                        // pictures keep the crop output path as it is.
                        if (pendingImageSlot == 0) {
                            Bitmap oldBitmap = BitmapFactory.decodeFile(resultUri.getPath());
                            Bitmap newBitmap = ImageUtil.compressBitmap(oldBitmap);
                            resultPath = ImageUtil.saveBitmap(newBitmap, System.currentTimeMillis() + "");
                            AccountApi2.deleteFile(resultUri.getPath());
                        } else {
                            resultPath = resultUri.getPath();
                        }

                        // Field changes and deletions run on the UI thread, so they cannot
                        // interleave with onClick or Save reading the same fields.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The stored bean is read again here so that a path the saved
                                // widget still uses is passed alongside the working one.
                                PhotoWallBean stored = AppPrefs.getPhotoWall(widgetId, widgetView.getAction());
                                switch (pendingImageSlot) {
                                    // The previous file is deleted before its path is replaced, so
                                    // replaced images do not pile up; one that the stored widget
                                    // still names is kept until Save.
                                    case 0:
                                        widgetView.setBackImageResource(resultPath);
                                        AccountApi2.deleteReplaced(backUrl, stored.backUrl);
                                        backUrl = resultPath;
                                        break;
                                    case 1:
                                        AccountApi2.deleteReplaced(url1, stored.url1);
                                        url1 = resultPath;
                                        widgetView.setIv1(url1);
                                        break;
                                    case 2:
                                        AccountApi2.deleteReplaced(url2, stored.url2);
                                        url2 = resultPath;
                                        widgetView.setIv2(url2);
                                        break;
                                    case 3:
                                        AccountApi2.deleteReplaced(url3, stored.url3);
                                        url3 = resultPath;
                                        widgetView.setIv3(url3);
                                        break;
                                    default:
                                        break;
                                }
                                // Runs after any slot, including an unknown one, so the progress
                                // indicator is cleared once the result is handled.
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
