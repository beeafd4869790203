/*
 * Edits one diary home-screen widget. An intent either picks a new widget style or names a stored
 * widget, and loadIntent fills the fields and the preview view from it. The color lists, title
 * box, date picker and picture picks then change those fields. A picture goes from the system
 * picker through a crop screen and a background step that writes the final file before the field
 * is set. Saving either asks the launcher to pin a new widget, which finishes in updateReceiver,
 * or writes the stored diary at once. Both paths store a DiaryBean under a widget id and the
 * view's action, then broadcast a widget update.
 */
package com.ralvavel.app.act;

import android.Manifest;
import android.app.DatePickerDialog;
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
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputFilter;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import lib.core.app.helper.DateSetListener;
import lib.core.app.helper.ColorSelectListener;
import app.callback.ImageSourceDialog;
import app.handler.PermissionSettingAction;
import lib.core.app.helper.TextColorSelectListener;
import lib.core.app.helper.TitleTextWatcher;

import app.api.AccountApi2;
import app.util.AppPrefs;
import app.util.DialogCancelListener;
import app.util.DialogCloseListener;
import app.util.DialogConfirmListener;
import app.util.DialogConfirmSwapListener;
import app.util.ImageUtil;
import app.util.ToastHelper;

import cn.leo.magic.screen.ScreenAspect;

import com.ralvavel.app.App;
import com.ralvavel.app.R;
import com.ralvavel.app.adapter.ColorSelectAdapter;
import com.ralvavel.app.adapter.TextColorSelectAdapter;
import com.ralvavel.app.bean.ColorBean;
import com.ralvavel.app.bean.DiaryBean;
import com.ralvavel.app.view.BaseDiaryWidgetView;
import com.ralvavel.app.view.DiaryWidgetView1;
import com.ralvavel.app.view.DiaryWidgetView2;
import com.ralvavel.app.view.DiaryWidgetView3;
import com.ralvavel.app.view.DiaryWidgetView4;
import com.ralvavel.app.view.DiaryWidgetView5;
import com.ralvavel.app.view.DiaryWidgetView6;
import com.ralvavel.app.view.DiaryWidgetView7;
import com.ralvavel.app.view.DiaryWidgetView8;
import com.ralvavel.app.view.DiaryWidgetView9;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.yalantis.ucrop.UCrop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class DiaryEditAct extends BaseProgressDialogAct implements View.OnClickListener{

    //onCreate 的切点，供 ScreenAspect 使用
    public static final JoinPoint.StaticPart ON_CREATE_STATIC_PART;

    static {
        Factory factory = new Factory("DiaryEditAct.java", DiaryEditAct.class);
        ON_CREATE_STATIC_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.ralvavel.app.act.DiaryEditAct",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 105);
    }

    /**
     * -1 while the screen creates a new widget; otherwise it is the id whose stored diary is being
     * edited. onClick and the crop result both read it.
     */
    public int widgetId;
    /**
     * Either a color string starting with "#" or, for any other value, a picture given to
     * setBackImageResource; loadIntent tests the first character to choose.
     */
    public String backResource;

    public String textColor;
    public String url1, url2;
    public String title;
    public long time;

    /**
     * Style index: createWidgetView maps it to a preview view, and loadIntent uses it to show or
     * hide the picture buttons.
     */
    public int type;

    /**
     * onClick sets it before the picker opens: 0 is the background, 1 and 2 are the pictures. The
     * launcher callbacks read it to choose the crop size, the crop shape and the field that gets
     * the result.
     */
    public int imageTarget = 0;//对应url1,url2

    /**
     * Used only for the date label; the widget view gets the raw millisecond time.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Handles the broadcast after a pin request. It saves the current edits under the id carried
     * in the intent, asks the provider to redraw that id and closes the screen. loadIntent
     * registers it at its end.
     */
    public BroadcastReceiver updateReceiver = new BroadcastReceiver(){
        @Override
        public void onReceive(Context context, Intent intent){
            if (intent.getAction() != null){
                // Only the current preview's action counts, matching the filter that loadIntent
                // registers for that same view.
                if (intent.getAction().equals(widgetView.getAction())){
                    // The newly pinned widget's id; 0 if the extra is missing.
                    int newWidgetId = intent.getIntExtra("id", 0);
                    DiaryBean diaryBean = new DiaryBean();
                    diaryBean.backResource = backResource;
                    diaryBean.textColor = textColor;
                    diaryBean.url1 = url1;
                    diaryBean.url2 = url2;
                    diaryBean.title = title;
                    diaryBean.time = time;
                    diaryBean.type = type;
                    // The id comes from the intent, not from widgetId, which stays -1 for a new
                    // widget.
                    AppPrefs.saveDiary(newWidgetId, diaryBean, widgetView.getAction());
                    //更新widget
                    Intent updateIntent =
                            new Intent(DiaryEditAct.this, widgetView.getWidgetClass());
                    // An explicit update broadcast to the provider class, with a one-element id
                    // array, makes it redraw just this widget from the saved data.
                    updateIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                    Bundle bundle = new Bundle();
                    bundle.putIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS,
                            new int[]{newWidgetId});
                    updateIntent.putExtras(bundle);
                    sendBroadcast(updateIntent);
                    ToastHelper.showToast(getString(R.string.diary_widget_added));
                    finish();
                }
            }
        }
    };

    public AppCompatImageButton backButton;
    public AppCompatEditText titleEdit;
    public LinearLayoutCompat imageLayout1;
    public LinearLayoutCompat imageLayout2;
    public LinearLayoutCompat dateLayout;
    public AppCompatTextView dateText;
    public EasyRecyclerView backColorList;
    public EasyRecyclerView textColorList;
    public AppCompatTextView saveButton;

    public ColorSelectAdapter backColorAdapter;
    public TextColorSelectAdapter textColorAdapter;

    public LinearLayoutCompat widgetContainer;
    public BaseDiaryWidgetView widgetView;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState){
        // The aspect's around advice runs with a join point for this call, before the superclass
        // onCreate and before the layout is set.
        JoinPoint joinPoint = Factory.makeJP(ON_CREATE_STATIC_PART, this, this, savedInstanceState);
        ScreenAspect.aspectOf().around(joinPoint);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_diary_edit);
        backButton = findViewById(R.id.bt_back);
        titleEdit = findViewById(R.id.et_title);
        imageLayout1 = findViewById(R.id.ll_img1);
        imageLayout2 = findViewById(R.id.ll_img2);
        dateLayout = findViewById(R.id.ll_date);
        dateText = findViewById(R.id.tv_dialog_date);
        backColorList = findViewById(R.id.rcl_back_colors);
        textColorList = findViewById(R.id.rcl_text_colors);
        saveButton = findViewById(R.id.bt_create);
        widgetContainer = findViewById(R.id.ll_widget_container);
        // Each clickable view routes to onClick, which dispatches by view id.
        backButton.setOnClickListener(this);
        imageLayout1.setOnClickListener(this);
        imageLayout2.setOnClickListener(this);
        dateLayout.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        // Both color lists scroll horizontally; the listener objects receive this activity to
        // handle a selection.
        backColorList.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));
        backColorAdapter = new ColorSelectAdapter(this);
        backColorList.setAdapter(backColorAdapter);
        backColorAdapter.itemClickListener = new ColorSelectListener(this);
        textColorList.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));
        textColorAdapter = new TextColorSelectAdapter(this);
        textColorList.setAdapter(textColorAdapter);
        textColorAdapter.clickListener = new TextColorSelectListener(this);
        titleEdit.addTextChangedListener(new TitleTextWatcher(this));
        // The fields and preview are filled only after every view and adapter exists, because
        // loadIntent writes into all of them.
        loadIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent){
        super.onNewIntent(intent);
        loadIntent(intent);
    }

    @Override
    public void onDestroy(){
        if (updateReceiver != null){
            unregisterReceiver(updateReceiver);
        }
        super.onDestroy();
    }

    public final void loadIntent(Intent intent){
        //加载数据
        type = intent.getIntExtra("type", -1);
        if (type == -1){//查看或修改
            widgetId = intent.getIntExtra("id", -1);
            String action = intent.getStringExtra("action");
            DiaryBean data = AppPrefs.getDiary(widgetId, action);
            // The stored type replaces -1 before the view is built.
            type = data.type;
            widgetView = createWidgetView(type);
            backResource = data.backResource;
            url1 = data.url1;
            url2 = data.url2;
            textColor = data.textColor;
            title = data.title;
            time = data.time;
        } else {//新创建
            widgetView = createWidgetView(type);
            widgetId = -1;
            // Defaults come from the chosen view, so each style starts with its own colors and
            // title, dated now and without pictures.
            backResource = widgetView.getDefaultBackColor();
            textColor = widgetView.getDefaultTextColor();
            title = widgetView.getDefaultTitle();
            time = System.currentTimeMillis();
            url1 = null;
            url2 = null;
        }
        // The container holds a single preview; the old one is removed so a reload does not stack
        // views.
        widgetContainer.removeAllViews();
        widgetContainer.addView(widgetView);
        //设置图片控制按钮
        if (type == 0 || type == 1 || type == 3 || type == 4 || type == 5 || type == 6){
            imageLayout1.setVisibility(View.VISIBLE);
            imageLayout2.setVisibility(View.VISIBLE);
        } else {
            imageLayout1.setVisibility(View.GONE);
            imageLayout2.setVisibility(View.GONE);
        }
        String[] backColorArray = widgetView.getBackColorArray();
        int backColorSelectIndex = -1;
        ArrayList<ColorBean> backColorBeans = new ArrayList<>();
        // Builds the list items and finds the stored color's position. With no break, the last
        // match wins, and a color missing from the array leaves -1, so no item is marked. Example:
        // an array {"#FFFFFF", "#F0A0A0"} with backResource "#F0A0A0" gives 1.
        for (int i = 0; i < backColorArray.length; i++){
            String color = backColorArray[i];
            if (color.equals(backResource)){
                backColorSelectIndex = i;
            }
            ColorBean bean = new ColorBean();
            bean.color = color;
            backColorBeans.add(bean);
        }
        if (backResource.startsWith("#")){
            backColorAdapter.selectedPosition = backColorSelectIndex;
            widgetView.setBackColor(Color.parseColor(backResource));
        } else {
            // A picture background marks position 0 rather than a search result.
            backColorAdapter.selectedPosition = 0;
            widgetView.setBackImageResource(backResource);
        }
        backColorAdapter.setData(backColorBeans);
        String[] textColorArray = widgetView.getTextColorArray();
        int textColorSelectIndex = -1;
        ArrayList<ColorBean> textColorBeans = new ArrayList<>();
        for (int i = 0; i < textColorArray.length; i++){
            String color = textColorArray[i];
            if (color.equals(textColor)){
                textColorSelectIndex = i;
            }
            ColorBean bean = new ColorBean();
            bean.color = color;
            textColorBeans.add(bean);
        }
        // Again -1 when textColor is not in the array; the preview still takes the color itself.
        textColorAdapter.selectedPosition = textColorSelectIndex;
        textColorAdapter.setData(textColorBeans);
        // textColor must be a string that Color.parseColor accepts, or this throws.
        widgetView.setTextColor(Color.parseColor(textColor));
        InputFilter[] filters = new InputFilter[1];
        int max;
        // The limit is the view's maximum in Chinese and twice that otherwise, so a maximum of 10
        // allows 20 characters. The filter is set before setText, which runs it, so a longer
        // stored title is shortened in the box.
        if (App.isChineseLanguage()){
            max = widgetView.getMaxWordLength();
        } else {
            max = widgetView.getMaxWordLength() * 2;
        }
        filters[0] = new InputFilter.LengthFilter(max);
        titleEdit.setFilters(filters);
        titleEdit.setText(title);
        // Puts the cursor after the loaded text.
        titleEdit.setSelection(titleEdit.getText().length());
        widgetView.setTitle(title);
        widgetView.setIv1(url1);
        widgetView.setIv2(url2);
        dateText.setText(dateFormat.format(new Date(time)));
        widgetView.setDate(time);
        // The button text follows the same test as onClick: -1 adds a new widget, and any other id
        // saves the existing one.
        if (widgetId == -1){
            saveButton.setText(R.string.add_diary_widget);
        } else {
            saveButton.setText(R.string.save_diary_widget);
        }
        // Registers for the current preview's action, the one updateReceiver compares against.
        IntentFilter filter = new IntentFilter();
        filter.addAction(widgetView.getAction());
        registerReceiver(updateReceiver, filter);
    }

    /**
     * Maps a style index to its preview: 1 to 8 pick DiaryWidgetView2 to DiaryWidgetView9, and 0
     * or any other value falls to DiaryWidgetView1.
     */
    public BaseDiaryWidgetView createWidgetView(int type){
        return switch (type){
            default -> new DiaryWidgetView1(this);
            case 1 -> new DiaryWidgetView2(this);
            case 2 -> new DiaryWidgetView3(this);
            case 3 -> new DiaryWidgetView4(this);
            case 4 -> new DiaryWidgetView5(this);
            case 5 -> new DiaryWidgetView6(this);
            case 6 -> new DiaryWidgetView7(this);
            case 7 -> new DiaryWidgetView8(this);
            case 8 -> new DiaryWidgetView9(this);
        };
    }

    @Override
    public void onClick(View v){
        switch(v.getId()){
            case R.id.bt_back: onBackPressed();break;
            case R.id.ll_img1: imageTarget = 1; openImagePicker(); break;
            case R.id.ll_img2: imageTarget = 2; openImagePicker(); break;
            case R.id.ll_date:
                // The dialog opens on today's date, not on the stored time; DateSetListener gets
                // the activity and this calendar.
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(this,
                        new DateSetListener(this, c),
                        c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                        c.get(Calendar.DAY_OF_MONTH)).show();break;
            case R.id.bt_create:
                // A new widget has no id until the launcher places it, so its diary is stored
                // later, in updateReceiver, with the id from that broadcast.
                if (widgetId == -1){//添加widget
                    Class widgetClass = widgetView.getWidgetClass();
                    AppWidgetManager mWidgetManager = AppWidgetManager.getInstance(this);
                    ComponentName cn = new ComponentName(this, widgetClass);
                    // Pinning needs API 26. Older systems and launchers that refuse the request
                    // both get only the toast.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                        Intent intent = new Intent(this, widgetClass);
                        intent.setAction("saveData");
                        // The callback goes to the widget provider with the action "saveData". On
                        // API 31+ it is mutable so the system can add the pinned widget's id to
                        // it.
                        PendingIntent pin = PendingIntent.getBroadcast(this, 789, intent,
                                                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
                                                        PendingIntent.FLAG_MUTABLE :
                                                        PendingIntent.FLAG_UPDATE_CURRENT);
                        boolean result = mWidgetManager.requestPinAppWidget(cn, null, pin);
                        if (!result){
                            ToastHelper.showToast(getString(R.string.pin_widget_unsupported));
                        }
                    } else {
                        ToastHelper.showToast(getString(R.string.pin_widget_unsupported));
                    }
                } else {//发送广播
                    // Stored pictures that this edit replaced are deleted once it is saved.
                    DiaryBean stored = AppPrefs.getDiary(widgetId, widgetView.getAction());
                    AccountApi2.deleteReplaced(stored.backResource, backResource);
                    AccountApi2.deleteReplaced(stored.url1, url1);
                    AccountApi2.deleteReplaced(stored.url2, url2);
                    // For an existing widget the id is known, so the edits are stored at once. An
                    // update broadcast for that id then makes the provider redraw.
                    DiaryBean data = new DiaryBean();
                    data.backResource = backResource;
                    data.textColor = textColor;
                    data.url1 = url1;
                    data.url2 = url2;
                    data.title = title;
                    data.time = time;
                    data.type = type;
                    AppPrefs.saveDiary(widgetId, data, widgetView.getAction());
                    //更新widget
                    Intent updateIntent =
                            new Intent(DiaryEditAct.this, widgetView.getWidgetClass());
                    updateIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                    Bundle bundle = new Bundle();
                    bundle.putIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS,
                            new int[]{widgetId});
                    updateIntent.putExtras(bundle);
                    sendBroadcast(updateIntent);
                    ToastHelper.showToast(getString(R.string.diary_widget_updated));
                    finish();
                }
                break;
        }
    }

    //************************图片处理*****************************
    public final void openImagePicker(){
        // A granted read permission opens the system picker directly. Otherwise the code shows
        // either the first-launch explanation dialog or the system request.
        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED){
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            imageLauncher.launch(intent);
        } else {
            // While the first-launch flag is set, a dialog whose confirm button runs
            // ImageSourceDialog is shown instead of the system request.
            if (AppPrefs.isFirstLaunch()){
                ImageSourceDialog action = new ImageSourceDialog(this);
                Dialog dialog = new Dialog(DiaryEditAct.this, R.style.PermissionDialog);
                dialog.setContentView(R.layout.dialog_storage_tip);
                dialog.findViewById(R.id.bt_dialog_cancel)
                        .setOnClickListener(new DialogCloseListener(dialog));
                dialog.findViewById(R.id.bt_dialog_confirm)
                        .setOnClickListener(new DialogConfirmSwapListener(dialog, action));
                dialog.show();
            } else {
                // permissionLauncher handles the answer.
                permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }
    }

    /**
     * Registered in a field initializer, so it exists before the activity starts, as
     * registerForActivityResult requires.
     */
    public ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                    new ActivityResultCallback<Boolean>(){
                @Override
                public void onActivityResult(Boolean isGranted){
                    // Once granted, it opens the same picker as openImagePicker, with imageTarget
                    // unchanged.
                    if (isGranted){
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("image/*");
                        imageLauncher.launch(intent);
                    } else {
                        // The first denial only clears the flag. Later denials show the dialog
                        // that runs PermissionSettingAction.
                        if (AppPrefs.isFirstLaunch()){
                            AppPrefs.setFirstLaunch(false);
                        } else {
                            PermissionSettingAction action = new PermissionSettingAction(DiaryEditAct.this);
                            Dialog dialog = new Dialog(DiaryEditAct.this, R.style.PermissionDialog);
                            dialog.setContentView(R.layout.dialog_storage_denied);
                            dialog.findViewById(R.id.bt_dialog_cancel)
                                    .setOnClickListener(new DialogCancelListener(dialog));
                            dialog.findViewById(R.id.bt_dialog_confirm)
                                    .setOnClickListener(new DialogConfirmListener(dialog, action));
                            dialog.show();
                        }
                    }
                }
            });

    /**
     * A result with no intent or no uri, for example when the user backs out, does nothing;
     * otherwise the crop is sized by imageTarget.
     */
    public ActivityResultLauncher<Intent> imageLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultCallback<ActivityResult>(){
                @Override
                public void onActivityResult(ActivityResult result){
                    Intent data = result.getData();
                    if (data != null){
                        Uri uri = data.getData();
                        if (uri != null){
                            //设置图片比例
                            int[] size = new int[2];
                            switch (imageTarget){
                                // The background uses the whole widget's size and the pictures use
                                // the image slot's size, each as {width, height}.
                                case 0: size = widgetView.getWidgetSize(); break;
                                case 1: case 2: size = widgetView.getImageSize(); break;
                            }
                            int w = size[0];
                            int h = size[1];
                            //跳转图片编辑页
                            jumpCropPicture(uri, w, h, imageTarget != 0);
                        }
                    }
                }
            });

    /**
     * 跳转裁剪图片的页面
     * @param imageUri 资源
     * @param width 裁剪宽度
     * @param height 裁剪高度
     * @param isCircle 是否是圆形图片
     */
    private void jumpCropPicture(Uri imageUri, int width, int height, boolean isCircle){
        // A fixed-ratio crop with no grid and no bottom controls, written as lossless PNG.
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(this.getColor(R.color.crop_bar));//设置裁剪页的工具栏颜色
        options.setStatusBarColor(this.getColor(R.color.crop_bar));//设置裁剪页状态栏颜色
        options.setHideBottomControls(true);//隐藏底部控件
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);//设置返回的图片格式
        options.setCompressionQuality(100);//设置返回的图片质量（0-100）
        options.setFreeStyleCropEnabled(false);//裁剪框是否可拉伸
        options.setCircleDimmedLayer(isCircle);//设置是否为圆形的裁剪框
        options.setShowCropGrid(false);
        // The crop writes to the app's external pictures folder, named by the current
        // milliseconds. onActivityResult deletes this copy after saving its own file.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                System.currentTimeMillis() + ".png");
        UCrop.of(imageUri, Uri.fromFile(file)).withAspectRatio(width, height)
                .withMaxResultSize(width, height)
                .withOptions(options)
                .start(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data){
        // Only a successful crop is handled; every result still reaches the superclass.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP){
            if (data != null){
                final Uri output = UCrop.getOutput(data);
                // Decoding and saving run off the UI thread; hideProgress at the end of the
                // UI-thread step closes this dialog.
                showProgress();
                new Thread(new Runnable(){
                    @Override
                    public void run(){
                        if (output != null){
                            Bitmap bitmap;
                            // The background is only compressed; a picture is masked to a circle.
                            if (imageTarget == 0){
                                bitmap = ImageUtil.compressBitmap(BitmapFactory.decodeFile(output.getPath()));
                            } else {
                                Bitmap original = BitmapFactory.decodeFile(output.getPath());
                                // The square side is the shorter edge. An opaque circle is drawn
                                // first, and SRC_IN then keeps the photo only inside it. For a
                                // 300×200 crop: side 200, center and radius 100, and the photo
                                // drawn at 0,0 shows its left 200 columns.
                                int side = Math.min(original.getWidth(), original.getHeight());
                                bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
                                Canvas canvas = new Canvas(bitmap);
                                Paint paint = new Paint();
                                paint.setAntiAlias(true);
                                // Integer division happens before the float conversion, so a side
                                // of 201 gives 100.
                                float center = side / 2;
                                canvas.drawCircle(center, center, center, paint);
                                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                                canvas.drawBitmap(original, 0, 0, paint);
                            }
                            // The final file is named by the current milliseconds, apart from the
                            // crop file deleted next.
                            String name = System.currentTimeMillis() + "";
                            final String savePath = ImageUtil.saveBitmap(bitmap, name);
                            AccountApi2.deleteFile(output.getPath());
                            // Fields and views are changed only on the UI thread.
                            runOnUiThread(new Runnable(){
                                @Override
                                public void run(){
                                    // imageTarget is read again when processing ends, so a pick
                                    // started in the meantime changes where this result goes.
                                    // A replaced picture that the stored diary still names is
                                    // kept; Save deletes it.
                                    DiaryBean stored = AppPrefs.getDiary(widgetId, widgetView.getAction());
                                    switch (imageTarget){
                                        case 0:
                                            widgetView.setBackImageResource(savePath);
                                            // Runs before the assignment so that it receives the
                                            // previous picture, not the new one.
                                            AccountApi2.deleteReplaced(backResource, stored.backResource);
                                            backResource = savePath;
                                            break;
                                        case 1:
                                            AccountApi2.deleteReplaced(url1, stored.url1);
                                            url1 = savePath;
                                            widgetView.setIv1(url1);
                                            break;
                                        case 2:
                                            AccountApi2.deleteReplaced(url2, stored.url2);
                                            url2 = savePath;
                                            widgetView.setIv2(url2);
                                            break;
                                    }
                                    hideProgress();
                                }
                            });
                        }
                    }
                }).start();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
