/*
 * Shows the current user's clients in a list ordered by the first letter of each name's pinyin
 * spelling, with a side letter bar for jumping and a text box for filtering. filledData posts the
 * stored uid. When the response arrives, it appends every client to SourceDateList, tags each one
 * with a sort letter and binds the adapter. The text watcher either reloads through filledData or
 * narrows the list through filterData. SourceDateList is the shared full set and mSortList is the
 * subset last filtered.
 */
package com.ixtatra.fruit.fragment.client;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.okhttp.Request;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.client.ClientDetailsActivity;
import com.ixtatra.fruit.fragment.BaseFragment;
import com.ixtatra.fruit.http.MyResultCallback;
import com.ixtatra.fruit.http.OkHttpClientManager;
import com.ixtatra.fruit.others.Constants;
import com.ixtatra.fruit.sortlistview.CharacterParser;
import com.ixtatra.fruit.sortlistview.ClearEditText;
import com.ixtatra.fruit.sortlistview.PinyinComparator;
import com.ixtatra.fruit.sortlistview.SideBar;
import com.ixtatra.fruit.sortlistview.SortAdapter;
import com.ixtatra.fruit.sortlistview.SortModel;
import com.ixtatra.fruit.utils.SharedPreferenceUtil;
import com.ixtatra.fruit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class ClientAllFragment extends BaseFragment {
	private View mView;
	private ListView sortListView;

	/**
	 * 汉字转换成拼音的类
	 */
	private CharacterParser characterParser;
	/**
	 * Full client set as received from the server; each adapter is built over this list, and the
	 * filter reads from it.
	 */
	private List<SortModel> SourceDateList;

	/**
	 * 根据拼音来排列ListView里面的数据类
	 */
	private PinyinComparator pinyinComparator;
	private SideBar sideBar;
	private TextView dialog;
	private SortAdapter adapter;
	private ClearEditText mClearEditText;
	/**
	 * Subset handed to the adapter by filterData; filledData and filterData each replace it with a
	 * new list.
	 */
	private List<SortModel> mSortList;

	public View createViewAdded(LayoutInflater inflater, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_client_all, null);
		titleView.setVisibility(View.GONE);
		initViews();
		return mView;
	}

	private void initViews() {
		// 实例化汉字转拼音类
		characterParser = CharacterParser.getInstance();

		pinyinComparator = new PinyinComparator();

		sideBar = (SideBar) mView.findViewById(R.id.sidrbar);
		dialog = (TextView) mView.findViewById(R.id.dialog);
		sideBar.setTextView(dialog);

		sortListView = (ListView) mView.findViewById(R.id.country_lvcountry);
		SourceDateList = new ArrayList<SortModel>();

		// This sort runs on a freshly created, empty list, so entries appended later by the
		// callback keep their response order.
		Collections.sort(SourceDateList, pinyinComparator);

		filledData();
		mClearEditText = (ClearEditText) mView.findViewById(R.id.filter_edit);
		mClearEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// 当输入框发生变化的时候
				if (SourceDateList.size() == 0) {
					SourceDateList.clear();
					filledData();
				} else {
					filterData(s.toString());
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}

		});
	}

	/**
	 * The returned list is the new mSortList. The callback fills it only after the response
	 * arrives, so it is still empty at return time.
	 */
	private List<SortModel> filledData() {
		mSortList = new ArrayList<SortModel>();
		HashMap<String, String> params = new HashMap<String, String>();
		String uid = SharedPreferenceUtil.getString(mContext, "uid");
		params.put("uid", uid);
		MyResultCallback<List<SortModel>> myResultCallback = new MyResultCallback<List<SortModel>>(getActivity()) {
			private String pinyin;

			public void onResponse(final List<SortModel> response) {
				if (response != null) {
					// 设置右侧触摸监听
					sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

						@Override
						public void onTouchingLetterChanged(String s) {
							// 该字母首次出现的位置
							if (adapter.getCount() != 0) {
								// Maps the touched letter to the first row of that section; -1
								// means no client carries that letter, and the list stays where it
								// is.
								int position = adapter.getPositionForSection(s.charAt(0));
								if (position != -1) {
									sortListView.setSelection(position);
								}
							}
						}
					});

					for (int i = 0; i < response.size(); i++) {
						SourceDateList.add(response.get(i));
						pinyin = characterParser.getSelling(response.get(i).getUser_name());
						// An empty name skips the sort-letter step, which would otherwise call
						// substring(0, 1) on an empty spelling. Its row still gets the adapter and
						// a click handler that also toasts the name.
						if (response.get(i).getUser_name().length() == 0) {
							adapter = new SortAdapter(mActivity, SourceDateList);
							sortListView.setAdapter(adapter);
							sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

								@Override
								public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
									// 这里要利用adapter.getItem(position)来获取当前position所对应的对象
									Toast.makeText(mActivity.getApplicationContext(),
											((SortModel) adapter.getItem(position)).getUser_name(), Toast.LENGTH_SHORT)
											.show();
									Intent intent = new Intent(mContext, ClientDetailsActivity.class);
									intent.putExtra("detalis_cus_id", ((SortModel) adapter.getItem(position)).getCus_id());
									mActivity.startActivity(intent);
								}
							});
						} else {
							// Worked case: a spelling that begins with "z" gives "Z", which
							// matches [A-Z]. A spelling that begins with a digit or a symbol falls
							// to "#".
							String sortString = pinyin.substring(0, 1).toUpperCase();
							if (sortString.matches("[A-Z]")) {
								response.get(i).setSortLetters(sortString.toUpperCase());
							} else {
								response.get(i).setSortLetters("#");
							}

							mSortList.add(response.get(i));
							// The adapter and click listener are rebuilt for every non-empty
							// entry, each time over the whole SourceDateList, so the one built for
							// the last entry stays bound after the loop.
							adapter = new SortAdapter(mActivity, SourceDateList);

							sortListView.setAdapter(adapter);
							sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

								@Override
								public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
									// The clicked row's cus_id goes to the details screen under
									// the extra key "detalis_cus_id".
									Intent intent = new Intent(mContext, ClientDetailsActivity.class);
									intent.putExtra("detalis_cus_id", ((SortModel) adapter.getItem(position)).getCus_id());
									mActivity.startActivity(intent);
								}
							});
						}
					}
				} else {
					// A null body only shows a toast and leaves the list and adapter untouched.
					if ("null".equals(response)) {
						ToastUtil.showShortToastMessage(mContext, "登录超时");
					} else {
						ToastUtil.showShortToastMessage(mContext, "暂时无客户数据");
					}
				}
			}

			@Override
			public void onError(Request request, Exception e) {
				ToastUtil.showShortToastMessage(mContext, "未知原因");
			}
		};
		OkHttpClientManager.postAsyn(Constants.Urls[6], params, myResultCallback);
		return mSortList;
	}

	/**
	 * Rebuilds mSortList from the typed text. Empty text clears the source and requests it again.
	 * Otherwise a client is kept when its name contains the text or its spelling starts with it,
	 * and both tests are case sensitive. For example, "li" keeps a client whose spelling begins
	 * with "li" even if the name has no Latin letters.
	 */
	private void filterData(String filterStr) {
		mSortList = new ArrayList<SortModel>();

		if (TextUtils.isEmpty(filterStr)) {
			// After the clear, the adapter is given the new, empty mSortList until the reload's
			// callback binds a fresh adapter.
			SourceDateList.clear();
			filledData();
		} else {
			mSortList.clear();
			for (SortModel sortModel : SourceDateList) {
				String name = sortModel.getUser_name();
				if (name.indexOf(filterStr.toString()) != -1
						|| characterParser.getSelling(name).startsWith(filterStr.toString())) {
					mSortList.add(sortModel);
				}
			}
		}
		// 根据a-z进行排序
		Collections.sort(mSortList, pinyinComparator);
		// The adapter exists only after a response has arrived. This method is reached only when
		// the data has loaded.
		adapter.updateListView(mSortList);
	}

	@Override
	public void initFragmentView() {

	}

	@Override
	public void registFragmentEvent() {

	}

	@Override
	public void releaseFragmentResource() {

	}

}
