/*
 * Drives the publish-commodity form: a row of label buttons that behave as a single choice, a link
 * to the class picker, a publish button that only shows a toast, and two image slots. Tapping an
 * image slot records the slot in tag (1 or 2) and opens an action sheet, whose first item starts
 * the camera and second opens a content picker for images. onActivityResult then reads tag to pick
 * the ImageView that receives the bitmap and, for picked images, the field that keeps the file
 * path. Label clicks fall through to ButtonChange, which highlights the tapped label and resets
 * the others.
 */
package com.ixtatra.fruit.activity.commodity;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.AbstractActivity;
import com.ixtatra.fruit.utils.ToastUtil;
import com.ixtatra.fruit.utils.ViewUtils;
import com.ixtatra.fruit_adialoglib.interfacecallback.OnItemClickListener;
import com.ixtatra.fruit_adialoglib.view.AlertView;

import java.io.InputStream;

public class PublishCommodityActivity extends AbstractActivity implements
		View.OnClickListener {

	private TextView commodity_publish;
	private TextView selection_sort;
	private Button label_rx;
	private Button label_cx;
	private Button label_zj;
	private Button label_cz;
	private Button label_zx;
	private Button label_th;

	protected ColorStateList whiteColor;
	protected ColorStateList blackColor;

	private ImageView add_img;
    private ImageView add_img_xq;
    /**
     * 1 targets add_img and addimg, 2 targets add_img_xq and addxqimg. It is set just before the
     * action sheet opens, so a result lands in the slot tapped last.
     */
    private int tag;
	private final String IMAGE_TYPE = "image/*";
	/**
	 * Must differ from PHOTO_REQUEST_CAMERA, because onActivityResult tells the picker result from
	 * the camera result by this code.
	 */
	private final int IMAGE_CODE = 0; 

	/**
	 * Filled from the picked image's MediaStore DATA column; camera results do not set this or
	 * addxqimg.
	 */
	private String addimg;
	private String addxqimg;
	private AlertView alertView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_commodity_publish);
		setTitleCenterTextView("发布商品");
	}

	@Override
	public void initViews() {
		commodity_publish = ViewUtils.findViewById(mActivity,
				R.id.commodity_publish);
		selection_sort = ViewUtils.findViewById(mActivity, R.id.selection_sort);
		label_rx = ViewUtils.findViewById(mActivity, R.id.label_rx);
		label_cx = ViewUtils.findViewById(mActivity, R.id.label_cx);
		label_zj = ViewUtils.findViewById(mActivity, R.id.label_zj);
		label_cz = ViewUtils.findViewById(mActivity, R.id.label_cz);
		label_zx = ViewUtils.findViewById(mActivity, R.id.label_zx);
		label_th = ViewUtils.findViewById(mActivity, R.id.label_th);
		add_img = ViewUtils.findViewById(mActivity, R.id.add_img);
		add_img_xq = ViewUtils.findViewById(mActivity, R.id.add_img_xq);
	}

	@Override
	public void initDatas() {

	}

	@Override
	public void registEvent() {
		commodity_publish.setOnClickListener(this);
		selection_sort.setOnClickListener(this);
		label_rx.setOnClickListener(this);
		label_cx.setOnClickListener(this);
		label_zj.setOnClickListener(this);
		label_cz.setOnClickListener(this);
		label_zx.setOnClickListener(this);
		label_th.setOnClickListener(this);
		add_img.setOnClickListener(this);
		add_img_xq.setOnClickListener(this);
		// One action sheet is built here and shared by both image slots; tag, set in onClick,
		// tells the result which slot it belongs to.
		alertView = new AlertView("上传头像", null, "取消", null, new String[] {
				"拍照", "从相册中选择" }, this, AlertView.Style.ActionSheet,
				new OnItemClickListener() {
					@Override
					public void onItemClick(Object o, int position) {
						switch (position) {
						case 0:
							Intent i = new Intent(
									MediaStore.ACTION_IMAGE_CAPTURE);
							// Capture results arrive with PHOTO_REQUEST_CAMERA and carry a thumbnail.
							startActivityForResult(i, PHOTO_REQUEST_CAMERA);
							break;

						case 1:
							setImage();
							break;

						default:
							break;
						}
					}
				});
	}

	@Override
	public void releaseResource() {

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.add_img:
			tag = 1;
			alertView.show();
			break;

		case R.id.selection_sort:
			// Opens the class picker without expecting a result back.
			mActivity.startActivity(new Intent(mActivity,
					CommodityClassifyActivity.class));
			break;
		case R.id.add_img_xq:
			tag = 2;
			alertView.show();
			break;
		case R.id.commodity_publish:
			ToastUtil.showShortToastMessage(mContext, "发布");
			break;

		default:
			// Only the labels reach here, so image, sort and publish clicks keep the chosen label.
			ButtonChange(v);
			break;
		}
	}

	/**
	 * Lets any app that offers image content return an item; the result comes back under
	 * IMAGE_CODE.
	 */
	private void setImage() {
		Intent getAlbum = new Intent(Intent.ACTION_GET_CONTENT);
		getAlbum.setType(IMAGE_TYPE);
		startActivityForResult(getAlbum, IMAGE_CODE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
	// Cancelled or failed results return here before data is read.
	if (resultCode !=  RESULT_OK ) 
	{ 
	//  此处的   RESULT_OK    是系统自定义 得一个常量 
	Log.e( "TAG->onresult" , "ActivityResult resultCode error" );
	return; 
	} 

	//  创建 ContentResolver 对象
	ContentResolver resolver = getContentResolver();

	// 此处的用于判断接收的Activity是不是你想要的那个 
	if (requestCode == IMAGE_CODE) 
	{ 
	try  { 
	Uri originalUri = data.getData(); 
	// Decodes the image scaled down to at most about 1024 pixels a side, for the preview.
	BitmapFactory.Options opts = new BitmapFactory.Options();
	// The first pass reads only the dimensions, and the stream is opened again because that decode
	// consumes it.
	opts.inJustDecodeBounds = true;
	InputStream in = resolver.openInputStream(originalUri);
	BitmapFactory.decodeStream(in, null, opts);
	in.close();
	// Example: 3000x2000 gives 3000/1024 = 2, so about 1500x1000 is decoded; 800x600 gives 0,
	// which max raises to 1 for full size.
	opts.inSampleSize = Math.max(1, Math.max(opts.outWidth, opts.outHeight) / 1024);
	opts.inJustDecodeBounds = false;
	in = resolver.openInputStream(originalUri);
	Bitmap bm = BitmapFactory.decodeStream(in, null, opts);
	in.close();

	String[] proj = { MediaStore.Images.Media.DATA};
	//  查询图片的文件路径 
	Cursor cursor = managedQuery( originalUri, proj,  null, null,  null);
	int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
	cursor.moveToFirst();
	//  得到   bitmap 图片之后 显示在对应的   ImageView 上 
	switch (tag) {
	case 1:
		add_img.setImageBitmap(bm);
		addimg = cursor.getString(column_index);
		break;
	case 2:
		add_img_xq.setImageBitmap(bm);
		addxqimg = cursor.getString(column_index);
		break;
	default:
		break;
	}		
	} 
	catch  (Exception e) 
	{ 
	Log.e( "TAG-->Error" ,e.toString()); 
	} 
	} else if (requestCode == PHOTO_REQUEST_CAMERA) {
	// The camera returns a small thumbnail in the "data" extra; any tag other than 1 goes to
	// add_img_xq, whereas the picker branch ignores other tags.
	Bitmap bm = (Bitmap) data.getExtras().get("data");
	(tag == 1 ? add_img : add_img_xq).setImageBitmap(bm);
	}
	}

	/**
	 * Each block turns its label red with white text when it is the clicked view, and otherwise
	 * resets it to the plain style, so one click sets the whole row.
	 */
	private void ButtonChange(View v) {
		// Both colour lists are fetched again on each click.
		whiteColor = getResources().getColorStateList(R.color.white);
		blackColor = getResources().getColorStateList(R.color.font_black_clolor);

		if (v.getId() == R.id.label_rx) {
			label_rx.setBackgroundResource(R.drawable.rim_red_5);
			label_rx.setTextColor(whiteColor);
		} else if (v.getId() == R.id.guige12) {

		} else {
			label_rx.setBackgroundResource(R.drawable.rim_fabu_5);
			label_rx.setTextColor(blackColor);
		}
		
		if (v.getId() == R.id.label_cx) {
			label_cx.setBackgroundResource(R.drawable.rim_red_5);
			label_cx.setTextColor(whiteColor);
		} else if (v.getId() == R.id.label_cx) {

		} else {
			label_cx.setBackgroundResource(R.drawable.rim_fabu_5);
			label_cx.setTextColor(blackColor);
		}	
		
		if (v.getId() == R.id.label_zj) {
			label_zj.setBackgroundResource(R.drawable.rim_red_5);
			label_zj.setTextColor(whiteColor);
		} else if (v.getId() == R.id.label_zj) {

		} else {
			label_zj.setBackgroundResource(R.drawable.rim_fabu_5);
			label_zj.setTextColor(blackColor);
		}
		
		if (v.getId() == R.id.label_th) {
			label_th.setBackgroundResource(R.drawable.rim_red_5);
			label_th.setTextColor(whiteColor);
		} else if (v.getId() == R.id.label_th) {

		} else {
			label_th.setBackgroundResource(R.drawable.rim_fabu_5);
			label_th.setTextColor(blackColor);
		}
		
		if (v.getId() == R.id.label_cz) {
			label_cz.setBackgroundResource(R.drawable.rim_red_5);
			label_cz.setTextColor(whiteColor);
		} else if (v.getId() == R.id.label_cz) {

		} else {
			label_cz.setBackgroundResource(R.drawable.rim_fabu_5);
			label_cz.setTextColor(blackColor);
		}
		
		if (v.getId() == R.id.label_th) {
			label_th.setBackgroundResource(R.drawable.rim_red_5);
			label_th.setTextColor(whiteColor);
		} else if (v.getId() == R.id.label_th) {

		} else {
			label_th.setBackgroundResource(R.drawable.rim_fabu_5);
			label_th.setTextColor(blackColor);
		}
		
		if (v.getId() == R.id.label_zx) {
			label_zx.setBackgroundResource(R.drawable.rim_red_5);
			label_zx.setTextColor(whiteColor);
		} else if (v.getId() == R.id.label_zx) {

		} else {
			label_zx.setBackgroundResource(R.drawable.rim_fabu_5);
			label_zx.setTextColor(blackColor);
		}

	}
}
