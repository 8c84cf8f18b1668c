/*
 * Drives a shopping cart list in which each row shows one cart item with a checkbox, plus and
 * minus buttons, an editable count and a delete icon. Selection is kept in a static
 * position-to-Boolean map, in each bean's chosen flag and in a list of checked cart ids. Each
 * count or selection change posts the item's cart id, its count and the comma-joined checked ids
 * to a remote endpoint, and the reply leads to a toast or a Handler message with the total. The
 * hosting screen hears of changes through Handler messages with what codes 10, 11, 15 and 20. Only
 * the four-argument constructor sets the Handler and builds a new map.
 */
package com.ixtatra.fruit.adapter.shop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import com.squareup.okhttp.Request;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.adapter.CommonAdapter;
import com.ixtatra.fruit.adapter.ViewHolder;
import com.ixtatra.fruit.domain.shopbus.ShopBusChangeBean;
import com.ixtatra.fruit.domain.shopbusview.ShopPingBusBean;
import com.ixtatra.fruit.http.MyResultCallback;
import com.ixtatra.fruit.http.OkHttpClientManager;
import com.ixtatra.fruit.others.Constants;
import com.ixtatra.fruit.utils.ImageUtils;
import com.ixtatra.fruit.utils.ToastUtil;
import com.ixtatra.fruit_adialoglib.view.MAdialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint("UseSparseArrays")
public class ShoppingCartAdapter extends CommonAdapter<ShopPingBusBean>{
	/**
	 * Static, so every instance shares it; the four-argument constructor replaces it and
	 * setIsSelected lets outside code swap it. Keys are row positions, not cart ids.
	 */
	private static HashMap<Integer, Boolean> isSelected;
	private Handler mHandler;
	/**
	 * Holds the cart ids of checked rows in the order they were checked; unchecking removes the
	 * first matching id.
	 */
	private List<String> listCardIdList=new ArrayList<String>();

	/**
	 * Leaves mHandler unset and the static map as it was, while convert uses both, so rows bound
	 * here need the map to already hold every position.
	 */
	public ShoppingCartAdapter(Context context, List<ShopPingBusBean> datas, int layoutId) {
		super(context, datas, layoutId);
	}

	@SuppressLint("UseSparseArrays")
	public ShoppingCartAdapter(Context context, List<ShopPingBusBean> datas, int layoutId,Handler mHandler){
		super(context, datas, layoutId);
		this.mHandler=mHandler;
		isSelected = new HashMap<Integer, Boolean>();
		initDate();
	}
	
	  /**
	   * Marks every current position as unchecked; convert needs an entry for each position it
	   * binds.
	   */
	  private void initDate(){  
	        for(int i=0; i<mDatas.size();i++) {  
	            getIsSelected().put(i,false);  
	        }  
	    }  

	public static HashMap<Integer, Boolean> getIsSelected() {
		return isSelected;
	}
	public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
		ShoppingCartAdapter.isSelected = isSelected;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Overridden so that convert receives the position, which the listeners use as their key
		// into isSelected.
		ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mlayoutId, position);  
        convert(holder,getItem(position),position);  
        return holder.getConvertView();  
	}


	@Override
	public void convert(final ViewHolder holder,final ShopPingBusBean bean, final int position){
		holder.setText(R.id.shopping_name, bean.getGoodsname());
		holder.setText(R.id.shopping_shopPrice, bean.getOneprice());
		holder.setText(R.id.shopping_maijia, bean.getShop_name());
		holder.setText(R.id.shopping_count,bean.getNum());
		holder.setText(R.id.shopping_time, bean.getTimeline());
		ImageView view = holder.getView(R.id.shopping_image);
		ImageUtils.setImageFromUrl(view, "http://shop.example"+bean.getThumb(), R.color.white);
		final CheckBox checkBox = holder.getView(R.id.shopping_checkbox);
		final ImageView delateImg=holder.getView(R.id.delate_img);
		final EditText tvCount = holder.getView(R.id.shopping_count);
		
		// a recycled view still holds the listener of its previous position
		checkBox.setOnCheckedChangeListener(null);
		// Restores the stored state while no listener is attached, so the restore itself sends no
		// update request.
		checkBox.setChecked(getIsSelected().get(position));
		
		Button add=holder.getView(R.id.shopping_add);
		Button reduce=holder.getView(R.id.shopping_reduce);
		add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An empty count is taken as 0.
				int tvNum = tvCount.length() == 0 ? 0 : Integer.valueOf(tvCount.getText().toString());
				// The text field, the bean and then the server are updated in that order; only the
				// server reply posts a new total.
				tvNum++;
				tvCount.setText(tvNum+"");
				bean.setNum(String.valueOf(tvNum));
				if (checkBox.isChecked()) {
				}
				upLoadPriceChange(bean.getCartid(), String.valueOf(tvNum));
			}
		});
		
		reduce.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int tvNum = tvCount.length() == 0 ? 0 : Integer.valueOf(tvCount.getText().toString());
				// This button never takes the count below 0; at 0 a tap changes nothing and sends
				// no request.
				if(tvNum>0){
					tvNum--;
					tvCount.setText(tvNum+"");
					bean.setNum(String.valueOf(tvNum));
					if (checkBox.isChecked()) {
					}
					upLoadPriceChange(bean.getCartid(), String.valueOf(tvNum));
				}
				
			}
		});
		
		checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// The map is written first so that isAllSelected below already sees this row's new
				// state.
				getIsSelected().put(position, isChecked);
				Log.i("TAG", isChecked+"------isChecked");
				bean.setChoosed(isChecked);
				if (bean.isChoosed()) {
					// For example, checking rows with ids a and then b gives [a, b], which is
					// later sent as "a,b".
					listCardIdList.add(bean.getCartid());
				}else if(!bean.isChoosed()){
					listCardIdList.remove(bean.getCartid());
				}
				// The request goes out on uncheck as well and carries the row's unchanged count.
				upLoadPriceChange(bean.getCartid(),bean.getNum());
				// Message 11 tells the Handler whether every row is now checked.
				mHandler.sendMessage(mHandler.obtainMessage(11, isAllSelected()));
			}
		});
		tvCount.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				 int tvNum = tvCount.length() == 0 ? 0 : Integer.valueOf(tvCount.getText().toString());
				 // Writing back the parsed value turns an empty field into "0". Message 10 then
				 // carries a total computed locally, the same code that the server reply path
				 // uses.
				 tvCount.setText(tvNum+"");
				 mHandler.sendMessage(mHandler.obtainMessage(10, getTotalPrice()));
			}
		});
		
		delateImg.setOnClickListener(new View.OnClickListener() {
			@SuppressWarnings({ "rawtypes", "unchecked" })
			@Override
			public void onClick(View v) {
				// The cast needs mContext to be an Activity.
				final MAdialog dAdialog=new MAdialog((Activity) mContext,MAdialog.Style.DeleteCommodity);
				dAdialog.show();
				dAdialog.setOnCancleCallback(new MAdialog.CancleCallback() {
					@Override
					public void cancle() {
						dAdialog.dismiss();
					}
				});
				dAdialog.setOnConfirmCallBack(new MAdialog.ConfirmCallBack() {
					@Override
					public void confirm() {
						HashMap<String,String > params=new HashMap<String, String>();
						params.put("cartid", bean.getCartid());
						Log.i("TAG", bean.getCartid()+"");
						MyResultCallback<Integer> callback=new MyResultCallback<Integer>(mContext) {
							@Override
							public void onResponse(Integer response) {
								// On 1 the message 15 carries the locally computed total; this
								// adapter does not remove the bean from mDatas itself.
								if(response.intValue()==1){
										ToastUtil.showShortToastMessage(mContext, "删除成功");
										mHandler.sendMessage(mHandler.obtainMessage(15, getTotalPrice()));
									}else if(response.intValue()==0){
										ToastUtil.showShortToastMessage(mContext, "删除失败");
									}
							}
							@Override
							public void onError(Request request, Exception e) {
								ToastUtil.showShortToastMessage(mContext, "网络异常");
							}
						};
						OkHttpClientManager.postAsyn(Constants.Urls[59], params, callback);
					}
				});
			}
		});
	}
	
	/**
	 * Sums count times unit price over the beans whose chosen flag is set. For example, 3 at 2.5
	 * plus 2 at 4 gives 15.5. A count or price that is not a number throws NumberFormatException.
	 */
	private float getTotalPrice() {
		float totalPrice = 0;
		for (int i = 0; i < mDatas.size(); i++) {
			ShopPingBusBean bean = mDatas.get(i);
			if (bean.isChoosed()) {
				totalPrice += Integer.valueOf(bean.getNum()) * Float.valueOf(bean.getOneprice());
			}
		}
		
		return totalPrice;
	}
	
	/**
	 * Stops at the first unchecked position; an empty list gives true.
	 */
	private boolean isAllSelected() {
		boolean isAllSelected = true;
		for (int i=0; i<mDatas.size(); i++) {
			// Unboxing throws if a position has no entry in the map.
			if (!getIsSelected().get(i)) {
				isAllSelected = false;
				break;
			}
		}
		
		return isAllSelected;
	}
	//更改商品的价格
	public void upLoadPriceChange(String cartid, String num) {
		HashMap<String, String> parMap = new HashMap<String, String>();
		String allCardid="";
		// Joins the ids with commas and no trailing comma, so [a, b, c] becomes "a,b,c" and an
		// empty list gives an empty string.
		for(int i=0;i<listCardIdList.size();i++){
			if(i<(listCardIdList.size()-1)){
				allCardid+=listCardIdList.get(i)+",";
			}else if(i==(listCardIdList.size()-1)) {
				allCardid+=listCardIdList.get(i);
			}
		}
		Log.i("TAG","------allCardid-----"+allCardid);
		parMap.put("allcartid", allCardid);
		parMap.put("cartid", cartid);
		parMap.put("num", num);
		System.out.println("allcartid========"+allCardid);
		System.out.println("cartid======"+cartid);
		System.out.println("num===="+num);
		// Message 20 gives the joined ids to the Handler before the request is sent.
		mHandler.sendMessage(mHandler.obtainMessage(20, allCardid));
		OkHttpClientManager.postAsyn(Constants.Urls[58], parMap, new MyResultCallback<ShopBusChangeBean>(mContext) {
			@Override
			public void onError(Request request, Exception e) {
				ToastUtil.showShortToastMessage(mContext, "网络异常");
			}

			@Override
			public void onResponse(ShopBusChangeBean response) {
				System.out.println("============>"+response);
				Log.i("TAG", response.toString()+"----");
				// The status is compared as a string; "1" forwards the server's total with message
				// 10, and every other value only shows a toast.
				switch (response.getStatus()) {
				case "1":
					mHandler.sendMessage(mHandler.obtainMessage(10, response.getAlltotol()));
					Log.i("TAG", response.getAlltotol()+"response.getTotol()");
					break;
				case "0":
					ToastUtil.showShortToastMessage(mContext, "失败");
					break;
				case "-1":
					ToastUtil.showShortToastMessage(mContext, "数量低于起批量");
					break;
				case "-2":
					ToastUtil.showShortToastMessage(mContext, "商品已经下架");
					break;
				case "-3":
					ToastUtil.showShortToastMessage(mContext, "商品已经放入回收站");
					break;
				default:
					ToastUtil.showShortToastMessage(mContext, "异常");
					break;
				}
			}
		});		
	}

	@Override
	public void convert(ViewHolder holder, ShopPingBusBean bean) {
	}
}
