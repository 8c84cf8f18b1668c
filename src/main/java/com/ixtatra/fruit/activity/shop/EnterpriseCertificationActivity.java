/*
 * Collects an enterprise's identity details and three images (ID front, ID back, business
 * licence), uploads the images one after another, then posts the form with the paths the uploads
 * return. The `tag` field records which image slot is being filled; it is set when a slot button
 * is tapped. The shared chooser sheet starts the camera or the gallery, and `onActivityResult`
 * sends both into `crop`. `crop` and the crop result record each slot's local path and its ready
 * flag. `JudgeData` checks the fields in a fixed order and starts the upload chain only when all
 * pass; the period dialog supplies the date labels and the start and end values sent with the
 * form.
 */
package com.ixtatra.fruit.activity.shop;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.ImageColumns;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.DatePicker.OnDateChangedListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.AbstractActivity;
import com.ixtatra.fruit.domain.client.FileBean;
import com.ixtatra.fruit.http.MyResultCallback;
import com.ixtatra.fruit.http.OkHttpClientManager;
import com.ixtatra.fruit.http.OkHttpClientManager.Param;
import com.ixtatra.fruit.others.Constants;
import com.ixtatra.fruit.utils.DataUtils;
import com.ixtatra.fruit.utils.ToastUtil;
import com.ixtatra.fruit.utils.ViewUtils;
import com.ixtatra.fruit_adialoglib.interfacecallback.OnItemClickListener;
import com.ixtatra.fruit_adialoglib.view.AlertView;
import com.ixtatra.fruit_adialoglib.view.AlertView.Style;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Implementing `OnClickListener` lets one `onClick`, switched on view id, serve all seven
 * clickable views registered in `registEvent`.
 */
public class EnterpriseCertificationActivity extends AbstractActivity implements
		OnClickListener {
	protected EditText firm_nameet;// 输入企业名称
	protected TextView firm_typesp;// 选择企业类型
	protected EditText firm_scopeet;// 输入经营范围
	protected EditText firm_moneyet;// 输入注册资金
	protected EditText entity_firm_gsidet;// 输入工商号注册号码
	protected EditText firm_legal_personet;// 输入法人
	protected EditText firm_phoneet;// 输入电话
	protected ImageButton firm_imgbtz;
	protected Button fisend_msg;
	protected AlertView alertView;
	protected AlertView alertViewtype;
	protected Intent intent;
	/**
	 * Which image slot the current pick is for: 1 is the ID front, 2 the ID back, 3 the licence.
	 * It names the camera file and chooses the slot in `crop` and in the crop result.
	 */
	protected int tag;
	protected Bitmap bitmap;
	protected ImageButton firm_imgbtf;
	protected ImageButton firm_imgyy;
	protected String pathz;
	protected String pathf;
	protected String pathyy;
	protected TextView firm_areabt;
	protected TextView firm_age_limittx;
	protected View dialogLayouttype;
	protected TextView start_lltx;
	protected TextView end_lltx;
	/**
	 * Click counters for the two date rows. An even count shows the picker and an odd one hides
	 * it, so starting at 1 the first tap shows it. As fields, their parity carries over to the
	 * next time the dialog opens.
	 */
	protected int tagst = 1;
	protected int tagen = 1;
	protected boolean delete;
	protected EditText address_deltx;
	protected EditText person_idNum;
	protected Boolean tagIsCheck = false;
	protected Boolean areaPickerOpened=false;
	/**
	 * Each flag is set in `crop` once an image for its slot has been chosen. `JudgeData` will not
	 * upload until all three are true, and nothing in this class sets them back to false.
	 */
	protected Boolean isCheckZ=false;
	protected Boolean isCheckF=false;
	protected Boolean isCheckR=false;
	/**
	 * Parsed by `DataUtils` from the two date labels when the period dialog is confirmed, and sent
	 * as start and finish. They stay 0 until then.
	 */
	protected long startday;
	protected long endday;
	/**
	 * Local files to upload. `crop` sets them from the source uri, and a returned crop replaces
	 * them with the cropped file's path.
	 */
	protected String ImageZpath;
	protected String ImageFpath;
	protected String ImageRpath;
	/**
	 * Paths returned by each successful upload, filled in the order Z, F, R and sent with the
	 * form.
	 */
	protected String ImageZ;
	protected String ImageF;
	protected String ImageR;
	protected File fileZ;
	protected File fileF;
	protected File fileR;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_firmrz);
		setTitleCenterTextView("企业身份认证");
	}

	@Override
	public void initViews() {
		// Only views from the activity layout are bound here; the two date labels belong to the
		// dialog layout and are bound in `TimeData`.
		firm_nameet = ViewUtils.findViewById(mActivity, R.id.firm_nameet);
		firm_typesp = ViewUtils.findViewById(mActivity, R.id.firm_typesp);
		firm_scopeet = ViewUtils.findViewById(mActivity, R.id.firm_scopeet);
		firm_moneyet = ViewUtils.findViewById(mActivity, R.id.firm_moneyet);
		entity_firm_gsidet = ViewUtils.findViewById(mActivity,
				R.id.entity_firm_gsidet);
		firm_legal_personet = ViewUtils.findViewById(mActivity,
				R.id.firm_legal_personet);
		firm_phoneet = ViewUtils.findViewById(mActivity, R.id.firm_phoneet);
		fisend_msg = ViewUtils.findViewById(mActivity, R.id.fisend_msg);
		firm_imgbtz = ViewUtils.findViewById(mActivity, R.id.firm_imgbtz);
		firm_imgbtf = ViewUtils.findViewById(mActivity, R.id.firm_imgbtf);
		firm_imgyy = ViewUtils.findViewById(mActivity, R.id.firm_imgyy);
		firm_areabt = ViewUtils.findViewById(mActivity, R.id.firm_areabt);
		firm_age_limittx = ViewUtils.findViewById(mActivity,
				R.id.firm_age_limittx);
		address_deltx = ViewUtils.findViewById(mActivity, R.id.address_deltx);
		person_idNum = ViewUtils.findViewById(mActivity, R.id.person_idNum);
	}

	@Override
	public void initDatas() {
		// One chooser sheet serves all three slots. Its callback reads `tag` when an item is
		// picked, so the slot button tapped last decides which file is written. Position 0 is the
		// camera, position 1 the gallery.
		alertView = new AlertView("上传图片", null, "取消", null, new String[] {
				"拍照", "从相册中选择" }, this, Style.ActionSheet,
				new OnItemClickListener() {

					@Override
					public void onItemClick(Object o, int position) {
						switch (position) {
						// 拍照
						case 0:
							intent = new Intent(
									MediaStore.ACTION_IMAGE_CAPTURE);
							// Without mounted storage no output file is given to the camera. The
							// camera branch of `onActivityResult` then shows the no-storage toast
							// instead of cropping.
							if (hasSdcard()) {
								// The file name puts the slot number before the inherited base
								// name, so each slot keeps its own photo; for example `tag` 3
								// gives "3" + `PHOTO_FILE_NAME`.
								intent.putExtra(
										MediaStore.EXTRA_OUTPUT,
										Uri.fromFile(new File(Environment
												.getExternalStorageDirectory(),
												tag + PHOTO_FILE_NAME)));
							}
							startActivityForResult(intent, PHOTO_REQUEST_CAMERA);
							break;
						case 1:
							intent = new Intent(Intent.ACTION_PICK);
							intent.setType("image/*");
							startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
							break;

						}
					}
				});
	}

	@Override
	public void registEvent() {
		fisend_msg.setOnClickListener(this);
		firm_imgbtz.setOnClickListener(this);
		firm_imgbtf.setOnClickListener(this);
		firm_imgyy.setOnClickListener(this);
		firm_areabt.setOnClickListener(this);
		firm_age_limittx.setOnClickListener(this);
		firm_typesp.setOnClickListener(this);
	}

	@Override
	public void releaseResource() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 企业类型
		case R.id.firm_typesp:
			firmtype();
			break;
		// 营业期限
		case R.id.firm_age_limittx:
			// 营业期限对话框
			TimeData();
			break;
		// 所属省市区
		case R.id.firm_areabt:
			PostAdress(firm_areabt);
			areaPickerOpened = true;
			break;
		// 身份正面
		case R.id.firm_imgbtz:
			// `tag` is set right after `show()`. The sheet's callback only runs on a later tap, so
			// it already sees the new value.
			alertView.show();
			tag = 1;
			break;
		// 身份背面
		case R.id.firm_imgbtf:
			alertView.show();
			tag = 2;
			break;
		// 营业执照
		case R.id.firm_imgyy:
			alertView.show();
			tag = 3;
			break;
		case R.id.fisend_msg:
			JudgeData();

			break;
		}
	}

	/* 企业类型 选择 */
	private void firmtype() {
		// A new sheet is built on each tap. The chosen label text itself is what is later sent as
		// the form's type.
		alertViewtype = new AlertView(null, null, "取消", null, new String[] {
				"个体工商户", "有限责任公司", "股份有限公司" }, this, Style.ActionSheet,
				new OnItemClickListener() {

					@Override
					public void onItemClick(Object o, int position) {
						switch (position) {
						case 0:
							firm_typesp.setText("个体工商户");
							break;
						case 1:
							firm_typesp.setText("有限责任公司");
							break;
						case 2:
							firm_typesp.setText("股份有限公司");
							break;
						}
					}
				});
		alertViewtype.show();
	}

	/**
	 * 判断数据是否填写完整
	 */
	protected void JudgeData() {
		// Checks run in form order and stop at the first failure, so each tap shows at most one
		// toast. `length()` counts characters, so a field holding only spaces passes.
		if (firm_nameet.length() == 0) {
			ToastUtil.showShortToastMessage(mContext, "企业名称不能为空");
		} else if (firm_typesp.length() == 0) {
			ToastUtil.showShortToastMessage(mContext, "企业类型不能为空");
		} else if (firm_scopeet.length() == 0) {
			ToastUtil.showShortToastMessage(mContext, "经营范围不能为空");
		} else if (firm_moneyet.length() == 0) {
			ToastUtil.showShortToastMessage(mContext, "注册资金不能为空");
		} else if (entity_firm_gsidet.length() == 0) {

			ToastUtil.showShortToastMessage(mContext, "工商号注册号码不能为空");
		} else if (firm_age_limittx.length() == 0) {
			ToastUtil.showShortToastMessage(mContext, "营业期限不能为空");
		} else if (firm_legal_personet.length() == 0) {
			ToastUtil.showShortToastMessage(mContext, "企业法人不能为空");
		} else if (firm_phoneet.length() == 0) {
			ToastUtil.showShortToastMessage(mContext, "联系电话不能为空");
		} else if (start_lltx == null
				|| start_lltx.length() == 0) {
			ToastUtil.showShortToastMessage(getApplicationContext(), "使用期限起止日期不能为空");

		} else if (end_lltx == null
				|| end_lltx.length() == 0) {
			ToastUtil.showShortToastMessage(getApplicationContext(), "使用期限结束日期不能为空");

		} else if (address_deltx.length() == 0) {
			ToastUtil.showShortToastMessage(mContext, "详细地址不能为空");

		} else if (person_idNum.length() == 0) {
			ToastUtil.showShortToastMessage(mContext, "身份证号码不能为空");
		} else if(!isCheckZ){
			ToastUtil.showShortToastMessage(mContext, "请选择上传身份证正面");
		}else if(!isCheckF){
			ToastUtil.showShortToastMessage(mContext, "请选择上传身份证反面");
		}else if(!isCheckR){
			ToastUtil.showShortToastMessage(mContext, "请选择上传营业执照");
		}else {
			//上传身份证正面
			Param p1 = new Param("type", "3");
			Param p2 = new Param("typeid", "0");
			Param[] params = new Param[] { p1, p2 };
			Log.i("TAG",
					ImageZpath + "----ImageZpath----" + ImageFpath
							+ "----ImageFpath---" + ImageRpath + "------");
			// The uploads form a chain. The back image is sent only from the front upload's
			// success branch, and the licence only from the back upload's. A failure at any step
			// stops the rest and nothing is posted, and tapping submit again starts over from the
			// front image.
			OkHttpClientManager.getUploadDelegate().postAsyn(Constants.Urls[36],
					new String[] { "Filedata" + "[]" },
					new File[] {new File(ImageZpath)}, params,
					new MyResultCallback<FileBean>(true, mActivity) {

						@Override
						public void onError(Request request, Exception e) {
							Log.i("TAG", "request---"+request.toString());
						}

						@Override
						public void onResponse(FileBean response) {
							Log.i("TAG", "response---"+response.getPath().toString());
							// Status "0" means the upload failed and "-1" an unsupported file
							// type. "1" continues the chain, and any other value shows the generic
							// error toast.
							switch (response.getStatus()) {
							// 失败
							case "0":
								ToastUtil.showShortToastMessage(mContext,
										"上传图片失败");
								break;
							// -1
							case "-1":
								ToastUtil.showShortToastMessage(mContext,
										"上传图片为不支持的文件类型");
								break;
							// 上传成功
							case "1":
								//上传身份证反面
								ToastUtil.showShortToastMessage(mContext,
										"上传身份证正面成功");
								// The returned path is kept to send as `identity_logo_z`.
								ImageZ=response.getPath().toString();
								Param p1 = new Param("type", "3");
								Param p2 = new Param("typeid", "0");
								Param[] params = new Param[] { p1, p2 };
								Log.i("TAG",ImageZpath + "----ImageZpath----" + ImageFpath
										+ "----ImageFpath---" + ImageRpath + "------");
								OkHttpClientManager.getUploadDelegate().postAsyn(Constants.Urls[36],
										new String[] { "Filedata" + "[]" },
										new File[] {new File(ImageFpath)}, params,
										new MyResultCallback<FileBean>(true, mActivity) {
									//上传身份证反面
											@Override
											public void onError(Request request, Exception e) {	}

											@Override
											public void onResponse(FileBean response) {
												switch (response.getStatus()) {
												// 失败
												case "0":
													ToastUtil.showShortToastMessage(mContext,
															"上传图片失败");
													break;
												// -1
												case "-1":
													ToastUtil.showShortToastMessage(mContext,
															"上传图片为不支持的文件类型");
													break;
												// 上传成功
												case "1":
													ToastUtil.showShortToastMessage(mContext,
															"上传身份证反面成功");
													// The returned path is kept as `identity_logo_f`,
													// and the licence upload starts only after it.
													ImageF=response.getPath().toString();
													//上传营业执照
													Param p1 = new Param("type", "3");
													Param p2 = new Param("typeid", "0");
													Param[] params = new Param[] { p1, p2 };
													Log.i("TAG",ImageZpath + "----ImageZpath----" + ImageFpath
															+ "----ImageFpath---" + ImageRpath + "------");
													OkHttpClientManager.getUploadDelegate().postAsyn(Constants.Urls[36],
															new String[] { "Filedata" + "[]" },
															new File[] {new File(ImageRpath)}, params,
															new MyResultCallback<FileBean>(true, mActivity) {
														
														@Override
														public void onError(Request request, Exception e) {
															Log.i("TAG", "request---"+request.toString());
														}

														@Override
														public void onResponse(FileBean response) {
															switch (response.getStatus()) {
															// 失败
															case "0":
																ToastUtil.showShortToastMessage(mContext,
																		"上传图片失败");
																break;
															// -1
															case "-1":
																ToastUtil.showShortToastMessage(mContext,
																		"上传图片为不支持的文件类型");
																break;
															// 上传成功
															case "1":
																ToastUtil.showShortToastMessage(mContext,
																		"上传企业认证成功");
																ImageR=response.getPath().toString();
																//提交到服务器
																HashMap<String, String> params = new HashMap<String, String>();
																params.put("name", firm_nameet.getText().toString());
																params.put("type", firm_typesp.getText().toString());
																params.put("scope", firm_scopeet.getText().toString());
																params.put("fund", firm_moneyet.getText().toString());
																params.put("registration", entity_firm_gsidet.getText().toString());
																params.put("start", String.valueOf(startday));
																params.put("finish", String.valueOf(endday));
																params.put("law", firm_legal_personet.getText().toString());
																params.put("phone", firm_phoneet.getText().toString());
																// The province, city and county ids are inherited
																// fields and are sent as they stand at this moment.
																params.put("sheng", provincialitemid);
																params.put("shi", cityitemid);
																params.put("xian", countyitemid);
																params.put("address", address_deltx.getText().toString());
																params.put("identity", person_idNum.getText().toString());
																params.put("identity_logo_z", ImageZ);
																params.put("identity_logo_f", ImageF);
																params.put("license_logo", ImageR);

																MyResultCallback<Integer> myResultCallback = new MyResultCallback<Integer>(
																		mActivity) {
																	@Override
																	public void onResponse(Integer response) {
																		// A positive reply means the data was accepted for
																		// review and zero means certification failed. A null
																		// or negative reply shows no toast.
																		if (response != null) {
																			if (response > 0) {
																			ToastUtil.showShortToastMessage(mContext, "您的信息已经提交至服务器,请耐心等待审核");
																			} else if (response == 0) {
																			ToastUtil.showShortToastMessage(mContext, "认证失败");
																			}
																		}
																	}

																	@Override
																	public void onError(Request request, Exception e) {
																		ToastUtil.showShortToastMessage(mContext, "异常");
																	}
																};
																// The post is asynchronous and `finish()` follows it
																// at once, so the activity closes without waiting
																// for the reply.
																OkHttpClientManager.postAsyn(
																		Constants.Urls[27], params,
																		myResultCallback);
																finish();
																break;
															default:
																ToastUtil.showShortToastMessage(mContext,
																		"上传异常");
																break;
															}
														}
													},this );
													break;
												default:
													ToastUtil.showShortToastMessage(mContext,
															"上传异常");
													break;
												}
											}
										},this );
								break;
							default:
								ToastUtil.showShortToastMessage(mContext,
										"上传异常");
								break;
							}
						}
					},EnterpriseCertificationActivity.this );
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Request code 1 is the camera, 2 is the gallery and 3 is the crop. Codes 1 and 2 both
		// lead into crop(), whose result comes back as 3. A cancelled or failed step changes
		// nothing.
		if (resultCode != RESULT_OK) {
			super.onActivityResult(requestCode, resultCode, data);
			return;
		}
		if (requestCode == PHOTO_REQUEST_GALLERY) {
			if (data != null) {

				Uri uri = data.getData();
				// Each slot's cropped image is saved to its own file, not over the picked one.
				tempFile = new File(getCacheDir(), tag + PHOTO_FILE_NAME);
				System.out.print("uri.getPath()---" + uri.getPath().toString());
				crop(uri);
			}
			// 照相
		} else if (requestCode == PHOTO_REQUEST_CAMERA) {
			// The camera was told to write the slot's file to external storage only when storage
			// was mounted, so the same check guards reading that file back.
			if (hasSdcard()) {
				// This is the same name the sheet gave the camera's output, so it points at the
				// photo just taken for this slot.
				tempFile = new File(Environment.getExternalStorageDirectory(),
						tag + PHOTO_FILE_NAME);
				crop(Uri.fromFile(tempFile));
			} else {
				ToastUtil.showShortToastMessage(mContext, "未找到存储卡，无法存储照片！");
			}

		} else if (requestCode == PHOTO_REQUEST_CUT) {
			try {
				switch (tag) {
				case 1:
					// The crop was asked to return its data, so the 250x250 bitmap arrives in the
					// extras. It is shown on the slot's button, then written to `tempFile`, whose
					// path becomes the one uploaded.
					bitmap = data.getParcelableExtra("data");
					firm_imgbtz.setImageBitmap(bitmap);
					// The old file at `tempFile` is removed before `SavePicInLocal` writes the
					// bitmap to that same path.
					delete = tempFile.delete();
					SavePicInLocal(bitmap, tempFile);
					ImageZpath = tempFile.getPath();
					break;
				case 2:
					bitmap = data.getParcelableExtra("data");
					firm_imgbtf.setImageBitmap(bitmap);
					delete = tempFile.delete();
					SavePicInLocal(bitmap, tempFile);
					ImageFpath = tempFile.getPath();
					break;
				case 3:
					bitmap = data.getParcelableExtra("data");
					firm_imgyy.setImageBitmap(bitmap);
					delete = tempFile.delete();
					SavePicInLocal(bitmap, tempFile);
					ImageRpath = tempFile.getPath();
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	// 图片裁剪显示
	protected void crop(Uri uri) {
		// 裁剪图片意图
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// 裁剪框的比例，1：1
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// 裁剪后输出图片的尺寸大小
		intent.putExtra("outputX", 250);
		intent.putExtra("outputY", 250);

		intent.putExtra("outputFormat", "JPEG");// 图片格式
		intent.putExtra("noFaceDetection", true);// 取消人脸识别
		// With return-data the crop result carries the bitmap under "data", which
		// `onActivityResult` reads back.
		intent.putExtra("return-data", true);
		startActivityForResult(intent, PHOTO_REQUEST_CUT);
		// The path and its flag are recorded as soon as the crop is launched, taken from the
		// source uri. A finished crop points the path at the 250x250 cropped file; a crop that
		// returns nothing leaves the source file.
		switch (tag) {
		case 1:
			ImageZpath = getRealFilePath(mContext, uri);
			isCheckZ=true;
			break;
		case 2:
			ImageFpath = getRealFilePath(mContext, uri);
			isCheckF=true;
			break;
		case 3:
			ImageRpath = getRealFilePath(mContext, uri);
			isCheckR=true;
			break;
		}
	}

	/**
	 * 检查设备是否存在SDCard的工具方法
	 */
	protected boolean hasSdcard() {
		// Only `MEDIA_MOUNTED` counts as usable. Any other state, including read-only storage,
		// returns false.
		String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			// 有存储的SDCard
			return true;
		} else {
			return false;
		}
	}

	// 营业期限Dialog
	private void TimeData() {
		getLayoutInflater();
		LayoutInflater inflater = LayoutInflater.from(this);
		final View dialogLayout = inflater.inflate(R.layout.dialogtime, null);
		final PercentLinearLayout statrt = (PercentLinearLayout) dialogLayout
				.findViewById(R.id.start_ll);// 点击显示起始日期
		final PercentLinearLayout end = (PercentLinearLayout) dialogLayout
				.findViewById(R.id.end_ll);// 点击显示结束日期
		final DatePicker datePicker_star = (DatePicker) dialogLayout
				.findViewById(R.id.datePicker_start);
		final DatePicker datePicker_en = (DatePicker) dialogLayout
				.findViewById(R.id.datePicker_end);
		start_lltx = (TextView) dialogLayout.findViewById(R.id.start_lltx);
		end_lltx = (TextView) dialogLayout.findViewById(R.id.end_lltx);
		// Both pickers start at the current date; the two `Calendar` instances give the same year,
		// month and day.
		Calendar ca = Calendar.getInstance();
		int year = ca.get(Calendar.YEAR);
		int month = ca.get(Calendar.MONTH);
		int day = ca.get(Calendar.DAY_OF_MONTH);

		Calendar ca2 = Calendar.getInstance();
		int year2 = ca2.get(Calendar.YEAR);
		int month2 = ca2.get(Calendar.MONTH);
		int day2 = ca2.get(Calendar.DAY_OF_MONTH);

		datePicker_star.init(year, month, day, new OnDateChangedListener() {
			@Override
			public void onDateChanged(DatePicker view, int year,
					int monthOfYear, int dayOfMonth) {
				if (Integer.valueOf(year) != null
						&& Integer.valueOf(monthOfYear) != null
						&& Integer.valueOf(dayOfMonth) != null) {
					// `monthOfYear` is zero-based, hence the +1; for example month 0 with day 5
					// shows as 1月5日.
					start_lltx.setText(year + "年" + (monthOfYear + 1) + "月"
							+ dayOfMonth + "日");
				}

			}

		});
		datePicker_en.init(year2, month2, day2, new OnDateChangedListener() {
			@Override
			public void onDateChanged(DatePicker view, int year,
					int monthOfYear, int dayOfMonth) {
				if (Integer.valueOf(year) != null
						&& Integer.valueOf(monthOfYear) != null
						&& Integer.valueOf(dayOfMonth) != null) {
					// The same format as the start label, written to the end label when the end
					// picker changes.
					end_lltx.setText(year + "年" + (monthOfYear + 1) + "月"
							+ dayOfMonth + "日");
				}

			}
		});

		statrt.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				tagst++;
				// With the counter starting at 1, taps 1, 3, 5… make it even and show the picker,
				// and taps 2, 4… hide it again.
				if (tagst % 2 == 0) {
					datePicker_star.setVisibility(View.VISIBLE);
				} else {
					datePicker_star.setVisibility(View.GONE);
				}
			}
		});
		end.setOnClickListener(new OnClickListener() {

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

		new AlertDialog.Builder(this)
				.setView(dialogLayout)
				.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// The period text joins the two date labels with 至, and the two dates
								// sent are read from them, at the moment 确定 is pressed.
								firm_age_limittx.setText(start_lltx.getText()
										.toString()
										+ "至"
										+ end_lltx.getText().toString());
								startday = DataUtils.getStringToDate(start_lltx.getText().toString());
								endday = DataUtils.getStringToDate(end_lltx.getText().toString());
								tagIsCheck = true;
							}
						})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						tagIsCheck = false;
					}
				}).show();
		Log.i("TAG", pathz + pathf + pathyy);
	};
	/**
	 * 根据Uri获取图片绝对路径
	 * 
	 * @param context
	 * @param uri
	 */
	public static String getRealFilePath(final Context context, final Uri uri) {
		// A uri without a scheme, or with the file scheme, gives its own path. A content uri is
		// queried for the `DATA` column of its first row. Any other scheme, an empty cursor, a
		// missing row or a missing column gives null.
		if (null == uri) {
			return null;
		}
		final String scheme = uri.getScheme();
		String data = null;
		if (scheme == null) {
			data = uri.getPath();
		} else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
			data = uri.getPath();
		} else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
			Cursor cursor = context.getContentResolver().query(uri,
					new String[] { ImageColumns.DATA }, null, null, null);
			if (null != cursor) {
				if (cursor.moveToFirst()) {
					int index = cursor.getColumnIndex(ImageColumns.DATA);
					if (index > -1) {
						data = cursor.getString(index);
					}
				}
				// The cursor is closed whether or not a row or the column was found.
				cursor.close();
			}
		}
		return data;
	}
}
