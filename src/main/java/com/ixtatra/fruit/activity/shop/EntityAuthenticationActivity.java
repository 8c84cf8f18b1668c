/*
 * Collects a shop's physical-store certification form and submits it through three chained
 * asynchronous requests. The user types the text fields and then picks several more inputs: a
 * province, city and county through cascading spinners loaded from Constants.Urls[22]; a date
 * range through a dialog with two collapsible date pickers; one of four use-right type buttons;
 * and a photo taken or picked, then cropped and saved to a local file. PostMsg checks the inputs
 * in a fixed order. It uploads the cropped photo to Constants.Urls[36]. On status "1" it uploads
 * the selected images to the same URL, and on that second status "1" it posts the form map to
 * Constants.Urls[24]. The steps share state only through fields such as addressChosen, checktype,
 * startday, endday, pzImagePath, pzImage and gridView_Path.
 */
package com.ixtatra.fruit.activity.shop;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.ImageColumns;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.okhttp.Request;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.domain.client.FileBean;
import com.ixtatra.fruit.domain.shop.CityBean;
import com.ixtatra.fruit.domain.shop.CountyBean;
import com.ixtatra.fruit.domain.shop.ProvincialBean;
import com.ixtatra.fruit.http.MyResultCallback;
import com.ixtatra.fruit.http.OkHttpClientManager;
import com.ixtatra.fruit.others.Constants;
import com.ixtatra.fruit.photo.showphoto.GridViewForListView;
import com.ixtatra.fruit.photo.showphoto.WriteActivity;
import com.ixtatra.fruit.utils.DataUtils;
import com.ixtatra.fruit.utils.ToastUtil;
import com.ixtatra.fruit_adialoglib.interfacecallback.OnItemClickListener;
import com.ixtatra.fruit_adialoglib.view.AlertView;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Screen for entering store certification data; getImgPath and setGridViewForListView are called
 * on this without being defined here, so they come from WriteActivity or its ancestors, and the
 * image grid's contents depend on them.
 */
public class EntityAuthenticationActivity extends WriteActivity implements
        View.OnClickListener {

    protected ImageView title_leftimageview;
    protected TextView title_centertextview;
    /**
     * Text inputs that PostMsg requires to be non-empty and whose text goes into the final form
     * map under name, address, shop_name, shop_number, phone and scope.
     */
    protected EditText entityrz_name, entity_addresset, entity_store_nameet,
            entity_store_idet, entity_store_phoneet, entity_store_areaet;
    /**
     * ensend_msg starts PostMsg; the four type buttons behave as a single choice handled by
     * type(v).
     */
    protected Button ensend_msg, type1zl, type2dk, type3zy, type4d3;
    /**
     * entity_sortbt shows the chosen address and opens the address dialog; entity_store_timeet
     * shows the chosen date range and opens the date dialog.
     */
    protected TextView entity_sortbt, entity_store_timeet;
    protected ImageButton en_imgbt;
    protected Spinner spinner_province, spinner_city, spinner_county;
    /**
     * Name and id of the currently selected province, city and county, written by the spinner
     * selection listeners in UpAdress; ids are sent as sheng, shi and xian, names only appear in
     * entity_sortbt.
     */
    protected String provincialitemName, cityitemName, countyitemName;
    protected String provincialitemid, cityitemid, countyitemid;
    /**
     * Parallel structures rebuilt on each response: index j of a name array and index j of the
     * matching id list describe the same server item, so a spinner position maps to both.
     */
    protected String[] provincialName, citylName, countyName;
    protected List<String> provincialid, cityid, countyid;
    protected HashMap<List<String>, String[]> provincialmMap, citymMap, countyMap;
    /**
     * Adapters backing the three spinners, each replaced whenever its level's list is reloaded.
     */
    protected ArrayAdapter<String> adaptersheng, adapterCity, adapterCounty;
    protected TextView shipai_photo_num;

    /**
     * Bitmap returned inline by the crop activity; it is shown on en_imgbt and written to
     * tempFile.
     */
    protected Bitmap bitmap;
    /**
     * Local file the cropped bitmap is written to: on external storage for a camera photo, in the
     * cache directory for a gallery pick, chosen in onActivityResult.
     */
    protected File tempFile;
    /*
     *
     * 拍照的照片存储位置
     */
    protected static final String PHOTO_FILE_NAME = DateFormat.format(
            "yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA))
            + ".jpg";
    /**
     * 请求码 请求码相当于一个Activity的标示
     */

    protected final static int PHOTO_REQUEST_CAMERA = 1,
            PHOTO_REQUEST_GALLERY = 2, PHOTO_REQUEST_CUT = 3;

    /**
     * Selected use-right type; 0 means none chosen and blocks PostMsg, type(v) sets 1 to 4, and
     * the value is sent as the form's type field.
     */
    protected int checktype = 0;
    /**
     * Intent reused by the action sheet for the camera or gallery launch.
     */
    protected Intent intent;
    protected Context mContext;
    /**
     * Form-field names for the second upload, filled with "Filedata[]" for each selected image
     * path.
     */
    protected String[] stringsKeys;
    /**
     * One File per path from getSelectedImgPath, built in the same order as stringsKeys is filled.
     */
    protected File[] ImgFiles;
    protected GridViewForListView gridView_img;
    /**
     * Server paths returned by the second upload; its toString form is sent as shop_logo.
     */
    protected List<String> gridView_Path;
    /**
     * pzImagePath is the local file sent in the first upload; pzImage is the path text the server
     * returns for it and is sent as logo.
     */
    protected String entitytype, path_pz, pzImage, pzImagePath;

    /**
     * Set true only by the address dialog's confirm button; PostMsg refuses to submit while it is
     * false.
     */
    protected Boolean addressChosen = false;

    protected HashMap<String, Object> map = new HashMap<String, Object>();

    /**
     * MIME type for the gallery pick, matching any image format.
     */
    protected final String IMAGE_TYPE = "image/*";

    protected final int IMAGE_CODE = 0;

    /**
     * Builder for the address dialog, created inside the province response of UpAdress.
     */
    protected AlertDialog.Builder builder_create = null;


    /**
     * tag is set to 1 when the logo button opens the action sheet. tagst and tagen start at 1 and
     * count clicks on the date headers, so even counts show a picker and odd counts hide it; being
     * fields, they keep counting across dialog openings.
     */
    protected int tag, tagst = 1, tagen = 1;
    /**
     * Labels inside the date dialog; they stay null until TimeData has run once, which is why
     * PostMsg checks them for null before reading their length.
     */
    protected TextView start_lltx, end_lltx;
    /**
     * Values DataUtils.getStringToDate derives from the date labels when the date dialog is
     * confirmed; they are sent as start and finish and stay 0 until then.
     */
    protected long startday, endday;
    /**
     * Action sheet built once by XzImg and shown each time the logo button is clicked.
     */
    protected AlertView alertView;
    /**
     * Colors for selected (white) and unselected (black) type-button text, loaded on every click
     * in onClick.
     */
    protected ColorStateList whiteColor, blackColor;
    protected String pathf_shoppz;
    /**
     * True once a photo picker has been launched or a cropped photo exists; PostMsg requires it
     * before uploading.
     */
    protected Boolean isImg = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class's onCreate must run before setContentView and the view lookups.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_entityrz);
        // Binds every view field and builds the action sheet; it must come before the title text
        // is set, because title_centertextview is assigned there.
        this.InitView();
        // mContext is used by toasts, spinner adapters and network callbacks created later, all of
        // which run after onCreate returns.
        mContext = this;
        title_centertextview.setText("实体认证");
        // Hands the image grid found by InitView to the inherited setup method; getSelectedImgPath
        // later reads the chosen images back through the inherited getImgPath.
        setGridViewForListView(mContext, gridView_img);

    }

    /**
     * 初试化view
     */
    private void InitView() {
        // Each lookup assumes the view exists in activity_shop_entityrz; a missing id would give
        // null and fail at the listener registration below.
        title_centertextview = (TextView) this
                .findViewById(R.id.title_centertextview);
        title_leftimageview = (ImageView) this
                .findViewById(R.id.title_leftimageview);

        entityrz_name = (EditText) this.findViewById(R.id.entityrz_name);
        entity_addresset = (EditText) this.findViewById(R.id.entity_addresset);
        entity_store_nameet = (EditText) this
                .findViewById(R.id.entity_store_nameet);
        entity_store_idet = (EditText) this.findViewById(R.id.entity_store_idet);

        entity_store_phoneet = (EditText) this
                .findViewById(R.id.entity_store_phoneet);
        entity_store_areaet = (EditText) this
                .findViewById(R.id.entity_store_areaet);

        // Submit button and the four mutually exclusive use-right type buttons.
        ensend_msg = (Button) this.findViewById(R.id.ensend_msg);
        type1zl = (Button) this.findViewById(R.id.type1zl);
        type2dk = (Button) this.findViewById(R.id.type2dk);
        type3zy = (Button) this.findViewById(R.id.type3zy);
        type4d3 = (Button) this.findViewById(R.id.type4d3);

        entity_sortbt = (TextView) this.findViewById(R.id.entity_sortbt);
        en_imgbt = (ImageButton) this.findViewById(R.id.en_imgbt);
        // Custom grid that holds the shop images which are uploaded in the second request.
        gridView_img = (GridViewForListView) this
                .findViewById(R.id.gridView_img);
        en_imgbt = (ImageButton) this.findViewById(R.id.en_imgbt);
        entity_store_timeet = (TextView) this
                .findViewById(R.id.entity_store_timeet);

        // All clickable views share this activity as their listener, so onClick tells them apart
        // by view id.
        ensend_msg.setOnClickListener(this);
        type1zl.setOnClickListener(this);
        type2dk.setOnClickListener(this);
        type3zy.setOnClickListener(this);
        type4d3.setOnClickListener(this);
        entity_sortbt.setOnClickListener(this);
        en_imgbt.setOnClickListener(this);
        title_leftimageview.setOnClickListener(this);

        // Tapping the time field opens the date range dialog built in TimeData.
        entity_store_timeet.setOnClickListener(this);

        // The action sheet is created once here rather than on each click, and its listener reads
        // fields through the enclosing activity.
        XzImg();
    }

    /**
     * Builds the photo source action sheet: a cancel entry plus two options whose list positions 0
     * and 1 select camera or gallery.
     */
    private void XzImg() {
        alertView = new AlertView("上传图片", null, "取消", null, new String[]{
                "拍照", "从相册中选择"}, this, AlertView.Style.ActionSheet, new OnItemClickListener() {

            @Override
            public void onItemClick(Object o, int position) {
                // Position is the index in the options array, so 0 is the camera entry and 1 the
                // gallery entry.
                switch (position) {
                    case 0:
                        // Camera capture; without EXTRA_OUTPUT the camera app decides where, or
                        // whether, to store the full image.
                        intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                        // Only with mounted external storage is the camera told to write to
                        // PHOTO_FILE_NAME there; onActivityResult reads that same path back, and
                        // without storage it shows a toast instead of cropping.
                        if (hasSdcard()) {

                            intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT,
                                    Uri.fromFile(new File(Environment
                                            .getExternalStorageDirectory(),
                                            PHOTO_FILE_NAME)));

                        }
                        // The result comes back to onActivityResult with PHOTO_REQUEST_CAMERA,
                        // which then starts the crop.
                        startActivityForResult(intent, PHOTO_REQUEST_CAMERA);
                        // isImg is set as soon as a picker is launched; a cancelled result clears
                        // it again unless a photo was cropped before. PostMsg checks this flag.
                        isImg = true;
                        break;
                    case 1:
                        // Together with IMAGE_TYPE it lets the user
                        // choose an image from any app that handles the pick.
                        intent = new Intent(Intent.ACTION_PICK);
                        intent.setType(IMAGE_TYPE);
                        // Returns with PHOTO_REQUEST_GALLERY; the picked content uri is in the
                        // result intent's data.
                        startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
                        isImg = true;
                        break;

                }
            }
        });

    }

    /**
     * 获取已选择图片的路径
     */
    private List<String> getSelectedImgPath() {
        // Re-reads the inherited path list on each call and logs it, so every call in PostMsg sees
        // the grid's current contents.
        List<String> paths = this.getImgPath();
        Log.i("TAG", "imgsPath.toString()------" + paths.toString());
        return paths;

    }

    @Override
    public void onClick(View v) {
        // The colors are loaded before the switch because type(v) uses them.
        whiteColor = getResources().getColorStateList(R.color.white);
        blackColor = getResources().getColorStateList(R.color.font_black_clolor);
        // Dispatch by view id; ids not listed fall through and do nothing.
        switch (v.getId()) {
            case R.id.entity_sortbt:// 选择地址
                // The returned list is discarded here, so this call only logs the current image
                // paths before the address dialog is requested.
                this.getSelectedImgPath();
                // Starts the province request; the address dialog appears only after that request
                // answers.
                this.UpAdress();
                break;
            case R.id.en_imgbt:// 选择Logo
                // Opening the sheet only launches a picker; the chosen photo arrives later through
                // onActivityResult.
                tag = 1;
                alertView.show();
                break;
            case R.id.ensend_msg:// 发送信息
                // Validates the form and, if every check passes, starts the chained uploads.
                PostMsg();
                break;
            case R.id.title_leftimageview:
                // Closes the screen without saving anything entered.
                finish();
                break;
            case R.id.entity_store_timeet:

                // Each tap builds a fresh date dialog and rebinds start_lltx and end_lltx to its
                // labels.
                this.TimeData();
                break;
            case R.id.type1zl:
            case R.id.type2dk:
            case R.id.type3zy:
            case R.id.type4d3:
                // All four type buttons go through one method so that exactly one of them is shown
                // as selected.
                this.type(v);
                break;
        }


    }

    /**
     * Checks run in a fixed order and only the first failing one shows a toast; for example, with
     * a name typed but no address confirmed, only the address toast appears and no request is
     * sent.
     */
    private void PostMsg() {
        Log.i("TAG", "start------" + startday + "end-----" + endday);
        // length() is the character count of the field's text, so a field holding only spaces
        // still passes.
        if (entityrz_name.length() == 0) {
            ToastUtil.showShortToastMessage(getApplicationContext(), "姓名不能为空");
        } else if (addressChosen == false) {
            Log.i("TAG", addressChosen + "addressChosen");
            ToastUtil.showShortToastMessage(getApplicationContext(), "请选择地址");
        } else if (entity_addresset.length() == 0) {
            ToastUtil.showShortToastMessage(getApplicationContext(), "详细地址不能为空");
        } else if (entity_store_nameet.length() == 0) {
            ToastUtil.showShortToastMessage(getApplicationContext(), "店铺名称不能为空");
        } else if (entity_store_idet.length() == 0) {
            ToastUtil.showShortToastMessage(getApplicationContext(), "门店号不能为空");
        } else if (entity_store_phoneet.length() == 0) {
            ToastUtil.showShortToastMessage(getApplicationContext(), "联系电话不能为空");
        } else if (start_lltx == null || start_lltx.length() == 0) {
            ToastUtil.showShortToastMessage(getApplicationContext(), "使用期限起止日期不能为空");
        } else if (end_lltx == null || end_lltx.length() == 0) {
            ToastUtil.showShortToastMessage(getApplicationContext(), "使用期限结束日期不能为空");
        } else if (entity_store_areaet.length() == 0) {
            ToastUtil.showShortToastMessage(getApplicationContext(), "场地面积不能为空");
        } else if (checktype == 0) {
            ToastUtil.showShortToastMessage(getApplicationContext(), "请选择使用权类型");
        } else if (isImg == false) {
            ToastUtil.showShortToastMessage(getApplicationContext(), "请上传照片");
        } else {
            // Extra form fields type "3" and typeid "0" accompany the photo upload; the image
            // upload inside the callback builds the same pair again.
            OkHttpClientManager.Param paramtype = new OkHttpClientManager.Param("type", "3");
            OkHttpClientManager.Param paramtypeid = new OkHttpClientManager.Param("typeid", "0");
            OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{paramtype, paramtypeid};

            // First upload: the single cropped photo at pzImagePath, sent under the key
            // Filedata[].
            OkHttpClientManager
                    .getUploadDelegate()
                    .postAsyn(
                            Constants.Urls[36],
                            new String[]{"Filedata[]"},
                            new File[]{new File(pzImagePath)},
                            params,
                            new MyResultCallback<FileBean>(true, this) {

                                @Override
                                public void onError(Request request, Exception e) {
                                    Log.i("TAG", "request---" + request.toString());
                                }

                                @Override
                                public void onResponse(FileBean response) {
                                    // The server status is a string: "0" failure, "1" success,
                                    // "-1" unsupported file type, anything else a generic error
                                    // toast.
                                    switch (response.getStatus()) {
                                        case "0":
                                            ToastUtil.showShortToastMessage(
                                                    mContext, "上传图片失败");
                                            break;
                                        case "1":
                                            ToastUtil.showShortToastMessage(
                                                    mContext, "上传凭证照片成功");
                                            // getPath is treated as a collection here and below,
                                            // so pzImage holds its toString form rather than a
                                            // single element; that text is later sent as logo.
                                            pzImage = response.getPath().toString();
                                            OkHttpClientManager.Param paramtype = new OkHttpClientManager.Param("type", "3");
                                            OkHttpClientManager.Param paramtypeid = new OkHttpClientManager.Param("typeid", "0");
                                            OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{paramtype,
                                                    paramtypeid};

                                            // getSelectedImgPath is called again for each use, so
                                            // the arrays below are sized and filled from repeated
                                            // reads of the same inherited list.
                                            Log.i("TAG", "getSelectedImgPath().size()----" + getSelectedImgPath().size());
                                            stringsKeys = new String[getSelectedImgPath()
                                                    .size() + 1];

                                            // One File per selected path; an empty selection gives
                                            // an empty array and an upload with no files.
                                            ImgFiles = new File[getSelectedImgPath().size()];

                                            // Each file gets the same array-style key Filedata[],
                                            // so the server receives them as one list.
                                            for (int i = 0; i < getSelectedImgPath().size(); i++) {

                                                stringsKeys[i] = "Filedata[]";

                                            }
                                            for (int i = 0; i < getSelectedImgPath().size(); i++) {

                                                // Paths are wrapped as File objects without checking
                                                // that they exist.
                                                ImgFiles[i] = new File(getSelectedImgPath()
                                                        .get(i));

                                            }

                                            // Second upload goes to the same endpoint as the
                                            // photo, with all selected images in one request.
                                            OkHttpClientManager
                                                    .getUploadDelegate()
                                                    .postAsyn(
                                                            Constants.Urls[36],
                                                            stringsKeys,
                                                            ImgFiles,
                                                            params,
                                                            new MyResultCallback<FileBean>(
                                                                    true, EntityAuthenticationActivity.this) {

                                                                @Override
                                                                public void onError(
                                                                        Request request,
                                                                        Exception e) {
                                                                    // Failure is only printed; no toast is shown and the
                                                                    // form is not posted.
                                                                    System.out.print("---+"
                                                                            + request.toString());
                                                                }

                                                                @Override
                                                                public void onResponse(
                                                                        FileBean response) {
                                                                    String status = response
                                                                            .getStatus();
                                                                    // Same status codes as the photo upload; only "1"
                                                                    // leads on to the form post.
                                                                    switch (status) {
                                                                        case "1":
                                                                            ToastUtil
                                                                                    .showShortToastMessage(
                                                                                            mContext,
                                                                                            "上传图片成功");
                                                                            // A new list on each success, so paths from an
                                                                            // earlier attempt are not mixed in.
                                                                            gridView_Path = new ArrayList<String>();
                                                                            // Every returned path goes into gridView_Path.
                                                                            for (int i = 0; i < response
                                                                                    .getPath().size(); i++) {
                                                                                gridView_Path.add(response
                                                                                        .getPath()
                                                                                        .get(i));
                                                                            }

                                                                            // Form map for the final post; this local params
                                                                            // shadows the Param array declared above.
                                                                            HashMap<String, String> params = new HashMap<String, String>();

                                                                            params.put(
                                                                                    "name",
                                                                                    entityrz_name
                                                                                            .getText()
                                                                                            .toString());// name
                                                                            // Ids come from the spinner listeners; they are
                                                                            // whatever the last selection left, and the county
                                                                            // id is "" when the city had no counties.
                                                                            params.put(
                                                                                    "sheng",
                                                                                    provincialitemid);// 省编码
                                                                            params.put(
                                                                                    "shi",
                                                                                    cityitemid);// 市编码
                                                                            params.put(
                                                                                    "xian",
                                                                                    countyitemid);// 县编码
                                                                            params.put(
                                                                                    "address",
                                                                                    entity_addresset
                                                                                            .getText()
                                                                                            .toString());// 具体地址
                                                                            // Fixed longitude and latitude strings; they do not
                                                                            // depend on the address chosen.
                                                                            params.put(
                                                                                    "x",
                                                                                    "116.4322");// 经度
                                                                            params.put(
                                                                                    "y",
                                                                                    "40.039329");// 纬度
                                                                            params.put(
                                                                                    "shop_name",
                                                                                    entity_store_nameet
                                                                                            .getText()
                                                                                            .toString());// 店铺名称
                                                                            params.put(
                                                                                    "shop_number",
                                                                                    entity_store_idet
                                                                                            .getText()
                                                                                            .toString());// 门店号
                                                                            params.put(
                                                                                    "phone",
                                                                                    entity_store_phoneet
                                                                                            .getText()
                                                                                            .toString());// 店铺电话
                                                                            // startday and endday are the values from the
                                                                            // confirmed date dialog, sent as decimal strings.
                                                                            params.put(
                                                                                    "start",
                                                                                    String.valueOf(startday));// 开始时间
                                                                            params.put(
                                                                                    "finish",
                                                                                    String.valueOf(endday));// 结束时间
                                                                            params.put(
                                                                                    "scope",
                                                                                    entity_store_areaet
                                                                                            .getText()
                                                                                            .toString());// 面积
                                                                            // The numeric type from type(v), for example 3 after
                                                                            // type2dk was clicked last.
                                                                            params.put(
                                                                                    "type",
                                                                                    String.valueOf(checktype));// 使用权类型
                                                                            // The path text returned by the photo upload in the
                                                                            // outer callback.
                                                                            params.put(
                                                                                    "logo",
                                                                                    pzImage);// 照片
                                                                            // ArrayList.toString, so server paths a and b are
                                                                            // sent as the single string "[a, b]".
                                                                            params.put(
                                                                                    "shop_logo",
                                                                                    gridView_Path.toString());// 店铺图片数组
                                                                            // The server answers with a number: positive means
                                                                            // the request was accepted and the screen closes, 0
                                                                            // means rejected, other values give a generic error
                                                                            // toast.
                                                                            MyResultCallback<Integer> callback = new MyResultCallback<Integer>(
                                                                                    EntityAuthenticationActivity.this) {
                                                                                // A network error here shows nothing, leaving the
                                                                                // user on the form.
                                                                                @Override
                                                                                public void onError(
                                                                                        Request request,
                                                                                        Exception e) {

                                                                                }

                                                                                @Override
                                                                                public void onResponse(
                                                                                        Integer response) {
                                                                                    if (response != null
                                                                                            && response > 0) {
                                                                                        ToastUtil
                                                                                                .showShortToastMessage(
                                                                                                        getApplicationContext(),
                                                                                                        "店铺实体认证信息已经提交,请等待审核");
                                                                                        // Closing only after a positive reply lets the user
                                                                                        // retry from the same form after 0 or an error.
                                                                                        finish();
                                                                                    } else if (response == 0) {
                                                                                        ToastUtil
                                                                                                .showShortToastMessage(
                                                                                                        getApplicationContext(),
                                                                                                        "实体认证失败");
                                                                                    } else {
                                                                                        ToastUtil
                                                                                                .showShortToastMessage(
                                                                                                        getApplicationContext(),
                                                                                                        "认证异常");
                                                                                    }
                                                                                }
                                                                            };
                                                                            // Third request, sent only after both uploads
                                                                            // reported status "1".
                                                                            OkHttpClientManager
                                                                                    .postAsyn(
                                                                                            Constants.Urls[24],
                                                                                            params,
                                                                                            callback);
                                                                            break;
                                                                        case "0":
                                                                            ToastUtil
                                                                                    .showShortToastMessage(
                                                                                            mContext,
                                                                                            "上传图片失败");
                                                                            break;
                                                                        case "-1":
                                                                            ToastUtil
                                                                                    .showShortToastMessage(
                                                                                            mContext,
                                                                                            "上传图片为不支持的文件类型");
                                                                            break;
                                                                        default:
                                                                            ToastUtil
                                                                                    .showShortToastMessage(
                                                                                            mContext,
                                                                                            "上传异常");
                                                                            break;
                                                                    }
                                                                    // Runs after the switch for every status, so a
                                                                    // failed upload is logged too.
                                                                    Log.i("TAG", "response.getPath()----"
                                                                            + response.getPath());
                                                                    System.out
                                                                            .print("response.getPath()---"
                                                                                    + response
                                                                                    .getPath().toString());
                                                                }
                                                            },
                                                            this);
                                            // Status "1" starts the image upload; the other cases
                                            // end the chain with a toast.
                                            break;
                                        case "-1":
                                            ToastUtil.showShortToastMessage(
                                                    mContext, "上传图片为不支持的文件类型");
                                            break;
                                        default:
                                            ToastUtil.showShortToastMessage(
                                                    mContext, "上传异常");
                                            break;
                                    }
                                }
                            }, EntityAuthenticationActivity.this);
        }

    }


    /**
     * The four type buttons act as one choice: every call restyles all four and highlights only
     * the clicked one. onClick runs it for the four type buttons only. checktype ends as 1 for
     * type1zl, 3 for type2dk, 4 for type3zy and 2 for type4d3. entitytype is always taken from
     * type1zl's text.
     */
    private void type(View v) {
        // Each of the four blocks styles one button: blue background and white text when it was
        // clicked, outlined background and black text otherwise.
        if (v.getId() == R.id.type1zl) {
            type1zl.setBackgroundResource(R.drawable.rim_blue_5);

            type1zl.setTextColor(whiteColor);
            entitytype = type1zl.getText().toString();
            checktype = 1;
        } else if (v.getId() != R.id.type1zl) {
            // This branch runs for any other button and sets checktype to 2; the later blocks
            // overwrite that for type2dk and type3zy, and only type4d3 leaves it.
            type1zl.setBackgroundResource(R.drawable.rim_white_blue_5);
            type1zl.setTextColor(blackColor);
            entitytype = type1zl.getText().toString();
            checktype = 2;
        }

        // Clicking type2dk gives checktype 3.
        if (v.getId() == R.id.type2dk) {
            type2dk.setBackgroundResource(R.drawable.rim_blue_5);
            type2dk.setTextColor(whiteColor);
            entitytype = type1zl.getText().toString();
            checktype = 3;
        } else if (v.getId() != R.id.type2dk) {
            type2dk.setBackgroundResource(R.drawable.rim_white_blue_5);
            type2dk.setTextColor(blackColor);
        }
        // Clicking type3zy gives checktype 4.
        if (v.getId() == R.id.type3zy) {
            type3zy.setBackgroundResource(R.drawable.rim_blue_5);
            type3zy.setTextColor(whiteColor);
            entitytype = type1zl.getText().toString();
            checktype = 4;
        } else if (v.getId() != R.id.type3zy) {
            type3zy.setBackgroundResource(R.drawable.rim_white_blue_5);
            type3zy.setTextColor(blackColor);
        }
        // No assignment to checktype here, so type4d3 keeps the 2 set in the first block.
        if (v.getId() == R.id.type4d3) {
            type4d3.setBackgroundResource(R.drawable.rim_blue_5);
            type4d3.setTextColor(whiteColor);
        } else if (v.getId() != R.id.type4d3) {
            type4d3.setBackgroundResource(R.drawable.rim_white_blue_5);
            type4d3.setTextColor(blackColor);
        }
    }

    /**
     * Builds a dialog with two date pickers under clickable headers; picking a date writes it into
     * the matching label, and confirming copies both labels into entity_store_timeet and startday
     * and endday.
     */
    private void TimeData() {
        getLayoutInflater();

        // A fresh layout on each call, so the pickers start from today again every time the dialog
        // opens.
        LayoutInflater factory = LayoutInflater.from(this);
        View dialogLayout = factory.inflate(R.layout.dialogtime, null);
        PercentLinearLayout statrt = (PercentLinearLayout) dialogLayout
                .findViewById(R.id.start_ll);
        PercentLinearLayout end = (PercentLinearLayout) dialogLayout
                .findViewById(R.id.end_ll);
        final DatePicker datePicker_star = (DatePicker) dialogLayout
                .findViewById(R.id.datePicker_start);
        final DatePicker datePicker_en = (DatePicker) dialogLayout
                .findViewById(R.id.datePicker_end);
        // The activity fields now point at this dialog's labels; PostMsg and the confirm button
        // read them through these fields.
        start_lltx = (TextView) dialogLayout.findViewById(R.id.start_lltx);
        end_lltx = (TextView) dialogLayout.findViewById(R.id.end_lltx);

        // Start picker's initial date is today.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // 结束日期的初始值
        Calendar endcalendar = Calendar.getInstance();
        int endyear = endcalendar.get(Calendar.YEAR);
        int endmonth = endcalendar.get(Calendar.MONTH);
        int endDayOfMonth = endcalendar.get(Calendar.DAY_OF_MONTH);
        // The listener fires only when the user changes the date, so a picker left untouched never
        // writes its label.
        datePicker_star.init(year, month, day,
                new DatePicker.OnDateChangedListener() {

                    @Override
                    public void onDateChanged(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                        // monthOfYear counts from 0, so the +1 turns month index 2 into 3月 in the
                        // label.
                        start_lltx.setText(year + "年" + (monthOfYear + 1)
                                + "月" + dayOfMonth + "日");

                    }
                });
        datePicker_en.init(endyear, endmonth, endDayOfMonth,
                new DatePicker.OnDateChangedListener() {

                    @Override
                    public void onDateChanged(DatePicker view, int endyear,
                                              int monthOfYear, int dayOfMonth) {
                        // Same label format as the start date, built from the end picker's values.
                        end_lltx.setText(endyear + "年" + (monthOfYear + 1)
                                + "月" + dayOfMonth + "日");

                    }
                });

        // Each click on the start header increments tagst: from 1 the first click gives 2 and
        // shows the picker, the next gives 3 and hides it.
        statrt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tagst++;
                if (tagst % 2 == 0) {
                    datePicker_star.setVisibility(View.VISIBLE);
                } else {
                    datePicker_star.setVisibility(View.GONE);
                }
            }
        });
        // Same toggle for the end picker, with its own counter tagen.
        end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tagen++;
                if (tagen % 2 == 0) {
                    datePicker_en.setVisibility(View.VISIBLE);
                } else {
                    datePicker_en.setVisibility(View.GONE);
                }
            }
        });

        // The dialog is not kept in a field; the confirm button reads the labels through
        // start_lltx and end_lltx.
        new AlertDialog.Builder(this)
                .setView(dialogLayout)
                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // The range text and the two dates sent come from the labels picked.
                                entity_store_timeet.setText(start_lltx.getText()
                                        .toString()
                                        + "至"
                                        + end_lltx.getText().toString());
                                // Both dates are parsed from the label text in the Y年M月D日 format
                                // written above, not from the pickers directly.
                                startday = DataUtils.getStringToDate(start_lltx.getText().toString());
                                endday = DataUtils.getStringToDate(end_lltx.getText().toString());
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel leaves entity_store_timeet, startday and endday unchanged, though the
                // labels rebound in this dialog keep any dates picked.
                dialog.dismiss();
            }
        }).show();

    }

    /**
     * Cascading address chooser: the province list is fetched first and the dialog is built in its
     * response; selecting a province fetches its cities, and selecting a city fetches its
     * counties, all from Constants.Urls[22] with the parent id as pid.
     */
    private void UpAdress() {

        HashMap<String, String> paramsProvincial = new HashMap<String, String>();
        // pid "0" asks for the top level; lower levels pass the selected parent's id.
        paramsProvincial.put("pid", "0");
        MyResultCallback<List<ProvincialBean>> callbacksheng = new MyResultCallback<List<ProvincialBean>>(
                mContext) {

            @Override
            public void onError(Request request, Exception e) {
                // On a network error no dialog is built, so the user just sees the toast.
                ToastUtil.showShortToastMessage(mContext, "请检查您的网络");
            }

            @Override
            public void onResponse(List<ProvincialBean> response) {
                // Names feed the spinner and ids are kept at the same index for lookup on
                // selection.
                provincialName = new String[response.size()];
                provincialid = new ArrayList<String>();
                provincialmMap = new HashMap<List<String>, String[]>();
                for (int j = 0; j < response.size(); j++) {
                    provincialName[j] = response.get(j).getName();
                    provincialid.add(response.get(j).getId());
                }

                provincialmMap.put(provincialid, provincialName);

                // The dialog layout is inflated only after provinces arrive, so the spinners
                // always exist before their listeners use them.
                View dialogLayout = LayoutInflater.from(mContext).inflate(
                        R.layout.area_diaglog, null);
                spinner_province = (Spinner) dialogLayout
                        .findViewById(R.id.spinner_province);
                spinner_city = (Spinner) dialogLayout
                        .findViewById(R.id.spinner_city);
                spinner_county = (Spinner) dialogLayout
                        .findViewById(R.id.spinner_county);
                spinner_province.setPrompt("请选择");
                spinner_city.setPrompt("请选择");
                spinner_county.setPrompt("请选择");

                adaptersheng = new ArrayAdapter<String>(mContext,
                        android.R.layout.simple_spinner_item, provincialName);
                adaptersheng
                        .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                // The listener is attached before the adapter; a spinner reports its initial
                // selection once laid out, which loads the first province's cities without a tap.
                spinner_province
                        .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(
                                    AdapterView<?> parent, View view,
                                    int position, long id) {
                                // Position in the spinner is the index into both provincialid and
                                // provincialName.
                                provincialitemid = provincialid
                                        .get(position)
                                        .toString();
                                provincialitemName = provincialName[position];

                                // Cities of the selected province; each new province selection
                                // sends a new request and the latest response replaces the city
                                // spinner.
                                HashMap<String, String> paramsCity = new HashMap<String, String>();
                                paramsCity.put("pid", provincialitemid);
                                MyResultCallback<List<CityBean>> callbackCity = new MyResultCallback<List<CityBean>>(
                                        mContext) {

                                    @Override
                                    public void onError(Request request,
                                                        Exception e) {
                                        ToastUtil.showShortToastMessage(mContext,
                                                "请检查您的网络");
                                    }

                                    @Override
                                    public void onResponse(List<CityBean> response) {
                                        Log.i("TAG", response.toString());
                                        // Rebuilt from scratch so a previous province's cities do
                                        // not remain.
                                        citylName = new String[response
                                                .size()];
                                        cityid = new ArrayList<String>();

                                        citymMap = new HashMap<List<String>, String[]>();
                                        for (int j = 0; j < response
                                                .size(); j++) {
                                            citylName[j] = response.get(j)
                                                    .getName();
                                            cityid.add(response
                                                    .get(j)
                                                    .getId());
                                        }

                                        citymMap.put(cityid,
                                                citylName);
                                        adapterCity = new ArrayAdapter<String>(
                                                mContext,
                                                android.R.layout.simple_spinner_item,
                                                citylName);
                                        adapterCity
                                                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        // The city listener is set before its adapter, so the
                                        // first city's counties also load automatically.
                                        spinner_city
                                                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                                                    @Override
                                                    public void onItemSelected(
                                                            AdapterView<?> parent,
                                                            View view,
                                                            int position,
                                                            long id) {
                                                        // Same index mapping as for provinces: position into
                                                        // cityid and citylName.
                                                        cityitemid = cityid
                                                                .get(position)
                                                                .toString();
                                                        cityitemName = citylName[position];

                                                        // The county request reuses the name paramsCity but
                                                        // carries the selected city id as pid.
                                                        HashMap<String, String> paramsCity = new HashMap<String, String>();
                                                        paramsCity.put("pid",
                                                                cityitemid);

                                                        MyResultCallback<List<CountyBean>> callbackCounty = new MyResultCallback<List<CountyBean>>(
                                                                mContext) {

                                                            @Override
                                                            public void onError(
                                                                    Request request,
                                                                    Exception e) {
                                                                ToastUtil.showShortToastMessage(
                                                                        mContext,
                                                                        "请检查您的网络");
                                                            }

                                                            @Override
                                                            public void onResponse(
                                                                    List<CountyBean> response) {
                                                                // On a null or empty list the county is cleared.
                                                                if (response == null || response.size() == 0) {
                                                                    ToastUtil.showShortToastMessage(
                                                                            mContext,
                                                                            "占时无县级市");
                                                                    countyitemid = "";
                                                                    countyitemName = "";
                                                                    // Clearing the adapter removes any counties left
                                                                    // from a previously selected city.
                                                                    spinner_county.setAdapter(null);
                                                                } else {
                                                                    // Parallel county ids and names, indexed the same
                                                                    // way as the spinner.
                                                                    countyid = new ArrayList<String>();
                                                                    countyName = new String[response
                                                                            .size()];
                                                                    countyMap = new HashMap<List<String>, String[]>();
                                                                    for (int j = 0; j < response
                                                                            .size(); j++) {
                                                                        countyName[j] = response
                                                                                .get(j)
                                                                                .getName();
                                                                        countyid.add(response
                                                                                .get(j)
                                                                                .getId());
                                                                    }

                                                                    countyMap
                                                                            .put(countyid,
                                                                                    countyName);
                                                                    adapterCounty = new ArrayAdapter<String>(
                                                                            mContext,
                                                                            android.R.layout.simple_spinner_item,
                                                                            countyName);
                                                                    adapterCounty
                                                                            .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                                    spinner_county
                                                                            .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                                                                                @Override
                                                                                public void onItemSelected(
                                                                                        AdapterView<?> parent,
                                                                                        View view,
                                                                                        int position,
                                                                                        long id) {
                                                                                    // Only the county listener sets countyitemid, so the
                                                                                    // county chosen is the last selected, or "" when the
                                                                                    // list was empty.
                                                                                    countyitemid = countyid
                                                                                            .get(position)
                                                                                            .toString();
                                                                                    countyitemName = countyName[position];

                                                                                }

                                                                                @Override
                                                                                public void onNothingSelected(
                                                                                        AdapterView<?> parent) {

                                                                                }
                                                                            });
                                                                    // Setting the adapter after the listener lets the
                                                                    // first county be recorded without a tap.
                                                                    spinner_county
                                                                            .setAdapter(adapterCounty);

                                                                }
                                                            }
                                                        };
                                                        OkHttpClientManager
                                                                .postAsyn(
                                                                        Constants.Urls[22],
                                                                        paramsCity,
                                                                        callbackCounty);

                                                    }

                                                    @Override
                                                    public void onNothingSelected(
                                                            AdapterView<?> parent) {

                                                    }
                                                });
                                        // Setting the adapter here starts the county load for the
                                        // first city.
                                        spinner_city.setAdapter(adapterCity);
                                    }
                                };
                                OkHttpClientManager.postAsyn(
                                        Constants.Urls[22],
                                        paramsCity, callbackCity);
                            }

                            @Override
                            public void onNothingSelected(
                                    AdapterView<?> parent) {

                            }
                        });
                // Setting the adapter starts the whole cascade for the first province.
                spinner_province.setAdapter(adaptersheng);
                // The dialog can be confirmed before the city or county requests have answered;
                // the text then uses whatever the fields hold at that moment.
                builder_create = new AlertDialog.Builder(mContext)
                        .setView(dialogLayout)
                        .setPositiveButton(
                                "确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(
                                            DialogInterface dialog,
                                            int which) {
                                        // Builds the shown address from the selected names, for
                                        // example province A, city B and county C give "A省B市C".
                                        entity_sortbt.setText(provincialitemName
                                                + "省" + cityitemName
                                                + "市" + countyitemName);
                                        // Only this confirm sets addressChosen, so cancelling
                                        // leaves the address check in PostMsg unsatisfied.
                                        addressChosen = true;

                                    }
                                }).setNegativeButton("取消", null);
                builder_create.show();
            }
        };
        // Top-level request that starts the cascade; everything else in this method runs in its
        // callbacks.
        OkHttpClientManager.postAsyn(Constants.Urls[22],
                paramsProvincial, callbacksheng);
    }


    /**
     * Handles the three photo steps: a camera or gallery result starts a crop, and the crop result
     * is shown, saved to tempFile and recorded in pzImagePath.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        // A cancelled or failed step adds no photo; one cropped before still counts.
        if (resultCode != RESULT_OK) {
            isImg = pzImagePath != null;
            // The base class still receives cancelled results before this method returns.
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        if (requestCode == PHOTO_REQUEST_GALLERY) {
            // 从相册返回的数据
            if (data != null) {
                // 得到图片的Uri
                Uri uri = data.getData();
                // The cropped photo is saved to its own file, not over the picked one.
                tempFile = new File(getCacheDir(), PHOTO_FILE_NAME);

                // Starts the crop; pzImagePath is set from the uri inside crop.
                crop(uri);
            }

        } else if (requestCode == PHOTO_REQUEST_CAMERA) {
            // 从相机返回的数据
            if (hasSdcard()) {

                // Same path the camera intent received as EXTRA_OUTPUT, so the crop reads the file
                // the camera wrote.
                tempFile = new File(Environment.getExternalStorageDirectory(),
                        PHOTO_FILE_NAME);

                crop(Uri.fromFile(tempFile));

            } else {
                // Without mounted storage the camera had no output path, so there is nothing to
                // crop.
                Toast.makeText(mContext, "未找到存储卡，无法存储照片！", Toast.LENGTH_SHORT)
                        .show();
            }

        } else if (requestCode == PHOTO_REQUEST_CUT) {
            // 从剪切图片返回的数据
            try {
                // The crop returns its bitmap in the "data" extra because crop requested
                // return-data.
                bitmap = data.getParcelableExtra("data");
                en_imgbt.setImageBitmap(bitmap);
                // tempFile is set by the camera or gallery branch above. Exceptions anywhere in
                // this block are printed and not rethrown.
                boolean delete = tempFile.delete();
                System.out.println("delete = " + delete);
                // Writes the cropped bitmap to tempFile, and the later upload sends that file.
                SavePicInLocal(bitmap, tempFile);
                // After saving, the upload uses the cropped file rather than the picked original.
                pzImagePath = tempFile.getPath();

            } catch (Exception e) {
                e.printStackTrace();

            }

        }
        // Also forwards successful results to the base class after handling them.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Asks for a square 250 x 250 JPEG crop, returned inline in the result because of return-data.
     * pzImagePath points at the picked image until the crop returns, and then at tempFile, which
     * SavePicInLocal fills with the cropped bitmap.
     */
    protected void crop(Uri uri) {
        // 裁剪图片意图
        Intent intent = new Intent("com.android.camera.action.CROP");
        // The crop activity reads the image from this uri and treats it as an image.
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // Output size 250 x 250 with a 1:1 aspect ratio.
        intent.putExtra("outputX", 250);
        intent.putExtra("outputY", 250);
        intent.putExtra("outputFormat", "JPEG");// 图片格式
        intent.putExtra("noFaceDetection", true); // 关闭人脸识别
        // Asks for the bitmap inside the result intent rather than written to a file.
        intent.putExtra("return-data", true);
        // 调用剪切功能
        startActivityForResult(intent, PHOTO_REQUEST_CUT);
        // A file uri yields its path directly; a content uri is resolved through the MediaStore
        // DATA column by getRealFilePath.
        pzImagePath = getRealFilePath(mContext, uri);
    }

    protected boolean hasSdcard() {
        // Only the MEDIA_MOUNTED state counts; a read-only mount or a removed card returns false.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {

            return true;
        } else {

            return false;
        }
    }

    /**
     * Writes the bitmap as a JPEG to the given file; errors are printed only, so the caller cannot
     * tell whether the file was written.
     */
    protected void SavePicInLocal(Bitmap bitmap, File tempFile) {
        BufferedOutputStream bos = null;
        FileOutputStream fos = null;
        ByteArrayOutputStream baos = null;
        try {

            baos = new ByteArrayOutputStream();
            // Quality 100 keeps the most detail JPEG allows; the whole image is held in memory
            // before being written.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] byteArray = baos.toByteArray();
            // Creates the file, or truncates it if it already exists.
            fos = new FileOutputStream(tempFile);
            bos = new BufferedOutputStream(fos);
            // Bytes may stay in the buffer until bos is closed in the finally block, which flushes
            // them.
            bos.write(byteArray);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Each close has its own try so one failure does not stop the rest; closing bos also
            // closes fos, and the later fos.close is then a repeat close.
            if (baos != null) {
                try {
                    baos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 通过Uri获取文件的绝对路径
     */
    public static String getRealFilePath(final Context context, final Uri uri) {
        // A null uri yields null, which crop stores as pzImagePath.
        if (null == uri)
            return null;
        final String scheme = uri.getScheme();
        String data = null;
        // A uri without a scheme is treated as a plain file path.
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // A content uri is looked up through the content resolver, asking only for the DATA
            // column.
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                // Only the first row is read; an empty result leaves data null.
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(ImageColumns.DATA);
                    // getColumnIndex returns -1 when the provider has no DATA column, leaving data
                    // null.
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // The cursor is closed after a successful query whether or not a row was found.
                cursor.close();
            }
        }
        // Other schemes, and content uris without a usable row, return null.
        return data;
    }

}
