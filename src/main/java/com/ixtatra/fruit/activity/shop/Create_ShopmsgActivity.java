/*
 * Collects the details for opening a shop and submits them in two server steps: the chosen logo
 * image is uploaded first, and only a successful upload sends the owner, phone, shop name,
 * category and region. The logo comes from an action sheet that starts either the camera or the
 * gallery. Either result is passed through a 250 by 250 square crop, and the cropped bitmap is
 * written to tempFile, whose path becomes uriPath. The region comes from a dialog of three chained
 * spinners, each filled by a request to Constants.Urls[22]. Its selections are left in
 * provincialitemid, cityitemid and countyitemid, which the submit step later reads.
 */
package com.ixtatra.fruit.activity.shop;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.okhttp.Request;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.AbstractActivity;
import com.ixtatra.fruit.activity.login.LoginActivity;
import com.ixtatra.fruit.domain.client.FileBean;
import com.ixtatra.fruit.domain.shop.CityBean;
import com.ixtatra.fruit.domain.shop.CountyBean;
import com.ixtatra.fruit.domain.shop.ProvincialBean;
import com.ixtatra.fruit.http.MyResultCallback;
import com.ixtatra.fruit.http.OkHttpClientManager;
import com.ixtatra.fruit.others.Constants;
import com.ixtatra.fruit.utils.SharedPreferenceUtil;
import com.ixtatra.fruit.utils.ToastUtil;
import com.ixtatra.fruit.utils.ViewUtils;
import com.ixtatra.fruit.view.CircleImageView;
import com.ixtatra.fruit_adialoglib.interfacecallback.OnItemClickListener;
import com.ixtatra.fruit_adialoglib.view.AlertView;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fills the activity hooks initViews, initDatas, registEvent and releaseResource, and handles
 * clicks itself through onClick.
 */
public class Create_ShopmsgActivity  extends AbstractActivity implements View.OnClickListener {

    /**
     * Holds the last picker intent started from the action sheet, replaced on each choice.
     */
    protected Intent intent;
    protected CircleImageView shop_logoiv;
    protected EditText shop_personet;
    protected EditText shop_phoneet;
    protected EditText shop_nameet;
    protected Button logo_msbt;
    protected EditText creashop_sort;
    protected TextView shop_mainsorttv;
    protected TextView shop_markmaptv;
    /**
     * The cropped logo bitmap taken from the crop result; it is shown in shop_logoiv and saved to
     * tempFile.
     */
    protected Bitmap bitmap;
    protected AlertView alertView;
    /**
     * Path of the logo file to upload, null until an image has gone to crop(); Create_ShopPost
     * refuses to submit while it is null.
     */
    protected String uriPath;
    /**
     * Set to true once the action sheet has started the camera or the gallery; it is never reset
     * to false here.
     */
    protected Boolean photoRequested = false;
    /**
     * Rebuilt each time the region dialog opens, so each click on the address row shows a new
     * dialog.
     */
    protected android.app.AlertDialog.Builder builder_create = null;
    protected TextView tx_shop_address;
    protected PercentRelativeLayout shop_address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_shopmsg);
        setTitleCenterTextView("开店信息");
    }


    @Override
    public void initViews() {
        shop_logoiv = ViewUtils.findViewById(mActivity, R.id.shop_logoiv);
        shop_personet = ViewUtils.findViewById(mActivity, R.id.shop_personet);
        shop_phoneet = ViewUtils.findViewById(mActivity, R.id.shop_phoneet);
        shop_nameet = ViewUtils.findViewById(mActivity, R.id.shop_nameet);
        shop_mainsorttv = ViewUtils.findViewById(mActivity, R.id.shop_mainsorttx);
        shop_address = ViewUtils.findViewById(mActivity, R.id.shop_address);
        creashop_sort = ViewUtils.findViewById(mActivity, R.id.creashop_sort);
        shop_markmaptv = ViewUtils.findViewById(mActivity, R.id.shop_markmaptx);
        logo_msbt = ViewUtils.findViewById(mActivity, R.id.logo_msbt);
        tx_shop_address = ViewUtils.findViewById(mActivity, R.id.tx_shop_address);
    }

    @Override
    public void initDatas() {
        // Built once and shown on each tap of the logo; its listener receives the position of the
        // chosen option.
        alertView = new AlertView("上传头像", null, "取消", null,
                new String[]{"拍照", "从相册中选择"},
                this, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Position 0 is the first option (camera) and 1 the second (gallery); any other
                // position starts nothing.
                switch (position) {
                    case 0:
                        intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The output file is requested only when storage is mounted, because the
                        // camera branch of onActivityResult reads the image back from that same
                        // file.
                        if (hasSdcard()) {
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), PHOTO_FILE_NAME)));
                        }
                        startActivityForResult(intent, PHOTO_REQUEST_CAMERA);
                        photoRequested = true;
                        break;
                    case 1:
                        intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("image/*");
                        startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
                        photoRequested = true;
                        break;
                }
            }
        });

    }

    @Override
    public void registEvent() {
        shop_mainsorttv.setOnClickListener(this);
        shop_markmaptv.setOnClickListener(this);
        logo_msbt.setOnClickListener(this);
        shop_logoiv.setOnClickListener(this);
        shop_address.setOnClickListener(this);
    }

    @Override
    public void releaseResource() {

    }

    /**
     * Logo tap opens the action sheet, the address row opens the region dialog, and the button
     * submits.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shop_logoiv:
                alertView.show();
                break;
            case R.id.shop_address:
                UpAdress();
                break;
            case R.id.logo_msbt:
                Create_ShopPost();
                break;
        }
    }

    /**
     * Validates the form in a fixed order and shows the first failure only; when all checks pass
     * it uploads the logo and, inside the upload callback, posts the shop details.
     */
    private void Create_ShopPost() {
        if (uriPath == null) {
            ToastUtil.showShortToastMessage(mContext,"店铺头像不能为空");
        } else if (shop_personet.length() == 0) {
            Toast.makeText(this, "店主姓名不能为空", Toast.LENGTH_SHORT).show();
        } else if (shop_phoneet.length() !=11) {
            Toast.makeText(this, "您输入的手机号不正确,请正确输入11位的手机号", Toast.LENGTH_SHORT).show();
        } else if (shop_nameet.length() > 16) {
            Toast.makeText(this, "店铺最多只能输入16字", Toast.LENGTH_SHORT).show();
        }else if(shop_nameet.length() == 0){
            Toast.makeText(this, "店铺名不能为空", Toast.LENGTH_SHORT).show();
        }else {

            // Two fixed form fields are sent with the file in the multipart upload.
            OkHttpClientManager.Param param = new OkHttpClientManager.Param("type", "3");
            OkHttpClientManager.Param param2 = new OkHttpClientManager.Param("typeid", "0");
            OkHttpClientManager.Param[] paramses = new OkHttpClientManager.Param[]{param, param2};
            System.out.println("uriPath--------" + uriPath);
            System.out.println("----------文件长度----------->" + new File(uriPath).length());
            // Sends the file at uriPath under the field name Filedata[]; the callback parses the
            // reply as a FileBean.
            OkHttpClientManager.getUploadDelegate().postAsyn(Constants.Urls[36], new String[]{"Filedata[]"}, new File[]{new File(uriPath)}, paramses, new MyResultCallback<FileBean>(true,mActivity) {
                @Override
                public void onError(Request request, Exception e) {
                    System.out.println(request.toString());
                    ToastUtil.showShortToastMessage(mContext,"请检查您的网络是否连接");
                }

                @Override
                public void onResponse(FileBean response) {
                    // Status "1" continues to the second request, "0" and "-1" show their own
                    // messages, and any other status does nothing.
                    switch (response.getStatus()) {
                        case "1":
                            ToastUtil.showShortToastMessage(mContext,"上传店铺图片成功");
                            // The server path of the uploaded logo is sent as logo, so the details
                            // request depends on the upload having succeeded.
                            Map<String, String> params = new HashMap<String, String>();
                            params.put("logo", response.getPath().toString());
                            params.put("boss_name", shop_personet.getText().toString());
                            params.put("phone", shop_phoneet.getText().toString());
                            params.put("shop_name", shop_nameet.getText().toString());
                            // These hold whatever the region dialog last selected; countyitemid is
                            // the empty string when the chosen city had no counties.
                            params.put("sheng", provincialitemid);
                            params.put("shi", cityitemid);
                            params.put("xian", countyitemid);
                            params.put("category", creashop_sort.getText().toString());
                            // Coordinates are fixed strings and do not depend on any input on this
                            // screen.
                            params.put("x", "116.4322");
                            params.put("y", "40.039329");
                            // The reply is parsed as an Integer, which is either a new id or a
                            // failure code.
                            OkHttpClientManager.postAsyn(Constants.Urls[30], params, new MyResultCallback<Integer>(mContext) {
                                @Override
                                public void onError(Request request, Exception e) {
                                    ToastUtil.showShortToastMessage(mContext,"网络异常");
                                }

                                @Override
                                public void onResponse(Integer response) {
                                    if(response!=null){
                                        Log.i("TAG",response+"response");
                                        // A positive reply is treated as the new id; 0 shows an
                                        // error, and a negative value or a null reply shows
                                        // nothing.
                                        if(response>0){
                                            ToastUtil.showShortToastMessage(mContext,"您的开店申请已经提交,请耐心等待");
                                            // Stores the returned id under the key id before
                                            // moving to LoginActivity.
                                            SharedPreferenceUtil.saveInt(mContext,"id",response);
                                            startActivity(new Intent(mContext,LoginActivity.class));
                                        }else if(response==0){
                                            ToastUtil.showShortToastMessage(mContext,"您的开店信息有误");
                                        }
                                    }
                                }
                            });
                            break;
                        case "0":
                            ToastUtil.showShortToastMessage(mContext,"上传店铺图片失败");
                            break;
                        case "-1":
                            ToastUtil.showShortToastMessage(mContext,"上传的店铺图片是不支持的文件类型");
                            break;
                    }
                }
            }, this);
        }
    }


    /**
     * Loads the provinces, then opens a dialog whose province spinner loads cities and whose city
     * spinner loads counties. All three requests go to Constants.Urls[22] and differ only in pid,
     * which is the parent's id.
     */
    private void UpAdress() {
        Map<String, String> paramsProvincial = new HashMap<String, String>();
        // pid 0 asks for the top level, the provinces.
        paramsProvincial.put("pid", "0");
        MyResultCallback<List<ProvincialBean>> callbacksheng = new MyResultCallback<List<ProvincialBean>>(mContext) {

            @Override
            public void onResponse(List<ProvincialBean> response) {

                // Names and ids are kept as parallel sequences, so spinner position p picks
                // provincialName[p] and provincialid.get(p) together.
                provincialName = new String[response.size()];
                provincialid = new ArrayList<String>();
                provincialmMap = new HashMap<List<String>, String[]>();
                for (int j = 0; j < response.size(); j++) {
                    provincialName[j] = response.get(j).getName();
                    provincialid.add(response.get(j).getId());
                }
                // Holds a single entry whose key is the id list and whose value is the name array.
                provincialmMap.put(provincialid, provincialName);
                View dialogLayout_province_city_county = LayoutInflater.from(mContext).inflate(R.layout.area_diaglog, null);
                spinner_province = (android.widget.Spinner) dialogLayout_province_city_county.findViewById(R.id.spinner_province);
                spinner_city = (android.widget.Spinner) dialogLayout_province_city_county.findViewById(R.id.spinner_city);
                spinner_county = (android.widget.Spinner) dialogLayout_province_city_county.findViewById(R.id.spinner_county);
                spinner_province.setPrompt("请选择");
                spinner_city.setPrompt("请选择");
                spinner_county.setPrompt("请选择");
                adaptersheng = new ArrayAdapter<String>(mContext,
                        android.R.layout.simple_spinner_item, provincialName);
                adaptersheng
                        .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                // The listener is set before setAdapter, so the spinner's first selection of item
                // 0 already loads the cities for the first province.
                spinner_province.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(android.widget.AdapterView<?> parent,
                                               View view, int position, long id) {
                        // Choosing a province records its id and name and asks for the cities
                        // whose parent is that id.
                        provincialitemid = provincialid.get(position).toString();
                        provincialitemName = provincialName[position];
                        Map<String, String> paramsCity = new HashMap<String, String>();
                        // Each selection change sends a new request, and the city spinner is
                        // refilled when its reply arrives.
                        paramsCity.put("pid", provincialitemid);
                        MyResultCallback<List<CityBean>> callbackCity = new MyResultCallback<List<CityBean>>(mContext) {
                            @Override
                            public void onResponse(List<CityBean> response) {
                                Log.i("TAG", response.toString());
                                // City arrays are replaced on every reply, so positions always
                                // refer to the most recent list.
                                citylName = new String[response.size()];
                                cityid = new ArrayList<String>();
                                citymMap = new HashMap<List<String>, String[]>();
                                for (int j = 0; j < response.size(); j++) {
                                    citylName[j] = response.get(j).getName();

                                    cityid.add(response.get(j).getId());
                                }
                                citymMap.put(cityid, citylName);
                                adapterCity = new ArrayAdapter<String>(mContext,
                                        android.R.layout.simple_spinner_item, citylName);
                                adapterCity
                                        .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                // As with provinces, the listener is set before setAdapter, so the
                                // first city's counties load as soon as the city list appears.
                                spinner_city.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(
                                            android.widget.AdapterView<?> parent,
                                            View view, int position, long id) {
                                        // Records the chosen city and requests its counties with
                                        // that city's id as pid.
                                        cityitemid = cityid.get(position).toString();
                                        cityitemName = citylName[position];

                                        Map<String, String> paramsCity = new HashMap<String, String>();
                                        paramsCity.put("pid", cityitemid);
                                        // Only this callback checks for a null or empty reply; the
                                        // province and city callbacks read response.size()
                                        // directly.
                                        MyResultCallback<List<CountyBean>> callbackCounty = new MyResultCallback<List<CountyBean>>(mContext) {
                                            @Override
                                            public void onError(Request request, Exception e) {
                                                ToastUtil.showShortToastMessage(mContext,"请检查您的网络");
                                            }

                                            @Override
                                            public void onResponse(List<CountyBean> response) {
                                                // A null or empty county list shows a message and
                                                // clears the county.
                                                if (response != null && response.size() > 0) {
                                                    countyid = new ArrayList<String>();
                                                    countyName = new String[response.size()];
                                                    countyMap = new HashMap<List<String>, String[]>();
                                                    for (int j = 0; j < response.size(); j++) {
                                                        countyName[j] = response.get(j).getName();
                                                        countyid.add(response.get(j).getId());
                                                    }
                                                    countyMap.put(countyid, countyName);
                                                    adapterCounty = new ArrayAdapter<String>(mContext,
                                                            android.R.layout.simple_spinner_item, countyName);
                                                    adapterCounty
                                                            .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                    spinner_county
                                                            .setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {

                                                                @Override
                                                                public void onItemSelected(
                                                                        android.widget.AdapterView<?> parent,
                                                                        View view, int position,
                                                                        long id) {
                                                                    countyitemid = countyid
                                                                            .get(position).toString();
                                                                    countyitemName = countyName[position];
                                                                }

                                                                @Override
                                                                public void onNothingSelected(
                                                                        android.widget.AdapterView<?> parent) {

                                                                }
                                                            });
                                                    spinner_county.setAdapter(adapterCounty);
                                                } else {
                                                    // An empty county name here makes the dialog's
                                                    // address text end right after the city part.
                                                    ToastUtil.showShortToastMessage(mContext,"占时无县级市");
                                                    countyitemid = "";
                                                    countyitemName = "";
                                                    spinner_county.setAdapter(null);
                                                }
                                            }
                                        };
                                        OkHttpClientManager.postAsyn(Constants.Urls[22],
                                                paramsCity, callbackCounty);
                                    }

                                    @Override
                                    public void onNothingSelected(
                                            android.widget.AdapterView<?> parent) {

                                    }
                                });
                                spinner_city.setAdapter(adapterCity);
                            }

                            @Override
                            public void onError(Request request, Exception e) {
                                ToastUtil.showShortToastMessage(mContext,"请检查您的网络");
                            }
                        };
                        OkHttpClientManager.postAsyn(Constants.Urls[22],
                                paramsCity, callbackCity);
                    }

                    @Override
                    public void onNothingSelected(
                            android.widget.AdapterView<?> parent) {

                    }
                });

                // Setting the adapter here selects the first province and starts the city and
                // county chain before the dialog is shown.
                spinner_province.setAdapter(adaptersheng);
                builder_create = new android.app.AlertDialog.Builder(mContext)
                        .setView(dialogLayout_province_city_county)
                        .setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        // Joins the three names with fixed province and city
                                        // labels; only the shown text changes, because the ids
                                        // were already stored as each spinner changed.
                                        tx_shop_address.setText(provincialitemName+"省"+cityitemName+"市"+countyitemName);
                                    }
                                }).setNegativeButton("取消", null);
                builder_create.show();
            }

            @Override
            public void onError(Request request, Exception e) {
                ToastUtil.showShortToastMessage(mContext,"请检查您的网络");

            }
        };
        // The dialog is built only when this province request succeeds; on failure a network
        // message is shown and nothing opens.
        OkHttpClientManager.postAsyn(Constants.Urls[22], paramsProvincial, callbacksheng);
    }




    // Request codes: 1 = camera, 2 = gallery, 3 = crop
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        // Request codes match the action sheet: 1 is the camera, 2 is the gallery, and 3 is the
        // crop started by crop(). A cancelled or failed step changes nothing.
        if (resultCode != RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        // Both picker branches end in crop(), and only the crop branch updates the logo.
        if (requestCode == PHOTO_REQUEST_GALLERY) {
            if (data != null) {
                Uri uri = data.getData();
                // The cropped logo is saved to its own file, not over the picked one.
                tempFile = new File(getCacheDir(), PHOTO_FILE_NAME);
                crop(uri);
            }
        } else if (requestCode == PHOTO_REQUEST_CAMERA) {
            // The camera was given a file on external storage, so without mounted storage there is
            // no photo to read back.
            if (hasSdcard()) {
                tempFile = new File(Environment.getExternalStorageDirectory(), PHOTO_FILE_NAME);
                System.out.println("tempFile_--------"+tempFile.getParentFile().getAbsolutePath());
                Log.i("TAG", "tempFile_--------" + tempFile.getAbsolutePath().toString());
                // Crops the file the camera wrote, and tempFile also becomes the file the cropped
                // bitmap is saved to.
                crop(Uri.fromFile(tempFile));
            } else {
                ToastUtil.showShortToastMessage(mContext,"未找到存储卡，无法存储照片！");
            }
        } else if (requestCode == PHOTO_REQUEST_CUT) {
            try {
                // With return-data set in crop(), the cropped image arrives in the result's data
                // extra as a Bitmap.
                bitmap= data.getParcelableExtra("data");
                shop_logoiv.setImageBitmap(bitmap);
                // The temp file is deleted before SavePicInLocal receives the same File and the
                // cropped bitmap. uriPath then points at this file, and Create_ShopPost uploads it.
                boolean delete = tempFile.delete();
                System.out.println("delete = "+delete);
                SavePicInLocal(bitmap,tempFile);
                uriPath = tempFile.getPath();

            } catch (Exception e) {
                // Any failure in this step, such as a missing result intent, is printed and skips
                // the rest, so the logo and uriPath stay as they were.
                e.printStackTrace();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Starts the same gallery pick as the action sheet's second option, without setting
     * photoRequested.
     */
    protected void gallery(View view) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
    }


    /**
     * Starts the same camera capture as the action sheet's first option, with the output file only
     * when storage is mounted, and without setting photoRequested.
     */
    protected void camera(View view) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (hasSdcard()) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(Environment
                            .getExternalStorageDirectory(), PHOTO_FILE_NAME)));
        }
        startActivityForResult(intent, PHOTO_REQUEST_CAMERA);
    }



    /**
     * Starts the crop of uri and sets uriPath to that source's file path at once, before the crop
     * returns. A successful crop then replaces it with tempFile's path.
     */
    protected void crop(Uri uri) {
        // Turns the content or file Uri into a file system path.
        uriPath = EntityAuthenticationActivity.getRealFilePath(mContext, uri);
        System.out.println("uri--------"+uri.getPath().toString());
        Log.i("TAG","uri--------"+uri.getPath().toString());
        // Asks for the crop action by its action string.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // A 1:1 aspect with a 250 by 250 output gives a square logo of fixed size.
        intent.putExtra("outputX", 250);
        intent.putExtra("outputY", 250);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra("noFaceDetection", true);
        // Returns the bitmap inside the result intent rather than writing it to a file, which is
        // why the crop branch reads the data extra.
        intent.putExtra("return-data", true);
        startActivityForResult(intent, PHOTO_REQUEST_CUT);
    }


    /**
     * Returns true only for the MEDIA_MOUNTED state, so storage that is mounted read-only or is
     * absent counts as no card.
     */
    protected boolean hasSdcard() {
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

}
