/*
 * Hosts the client section as a tab container. The layout's left and right radio buttons switch
 * between the full client list and the tag list, and the title's right text opens the add-tag
 * form. Child fragments are created lazily and kept in fields. Each switch hides all existing
 * children in one transaction, then adds or shows the chosen one. OneFragment adds the all-clients
 * child up front and needs the radio buttons that initFragmentView finds, so createViewAdded calls
 * them in that order.
 */
package com.ixtatra.fruit.fragment.client;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import com.ixtatra.fruit.R;
import com.ixtatra.fruit.fragment.BaseFragment;

public class ClientFragment extends BaseFragment implements View.OnClickListener {
	private ClientAllFragment clientAllFragment;
	private ClientTagFragments clientTagFragment;
	private FragmentManager manager;
	private FragmentTransaction mTransaction;
	private RadioButton btleft;
	private RadioButton btright;
	private ClientAddTagFragments clientaddTagFragments;
	protected View mView;

	public View createViewAdded(LayoutInflater inflater, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_client, null);
		setTitleCenterTextView("客户管理");
		title_leftimageview.setVisibility(View.GONE);
		// The right title text is set but hidden; only the tag tab and the add form make it
		// visible.
		setTitleRightTextView("新增标签");
		title_righttextview.setVisibility(View.GONE);
		title_bottomline.setVisibility(View.INVISIBLE);
		initFragmentView();
		OneFragment();
		return mView;
	}

	/**
	 * Checks the left button so the tab state matches the child added as the first content.
	 */
	private void OneFragment() {
		clientAllFragment = new ClientAllFragment();
		manager = getChildFragmentManager();
		mTransaction = manager.beginTransaction();
		btleft.setChecked(true);
		mTransaction.add(R.id.client_content, clientAllFragment);
		mTransaction.commit();
	}

	@Override
	public void initFragmentView() {
		btleft = (RadioButton) mView.findViewById(R.id.client_radio_left);
		btright = (RadioButton) mView.findViewById(R.id.client_radio_right);
	}

	@Override
	public void onClick(View v) {
		// Every click builds a new transaction on the child manager. hideFragments runs first, so
		// at most one child is visible after the commit.
		manager = getChildFragmentManager();
		mTransaction = manager.beginTransaction();
		hideFragments(mTransaction);
		switch (v.getId()) {
		case R.id.client_radio_left:
			// OneFragment has already created this child, so normally only the else branch runs;
			// that branch also hides the right title text again.
			if (clientAllFragment == null) {
				clientAllFragment = new ClientAllFragment();
				mTransaction.add(R.id.client_content, clientAllFragment);
			} else {
				title_righttextview.setVisibility(View.GONE);
				mTransaction.show(clientAllFragment);
			}
			break;
		case R.id.client_radio_right:
			if (clientTagFragment == null) {
				clientTagFragment = new ClientTagFragments();
				title_righttextview.setVisibility(View.VISIBLE);
				mTransaction.add(R.id.client_content, clientTagFragment);
			} else {
				title_righttextview.setVisibility(View.VISIBLE);
				mTransaction.show(clientTagFragment);
			}
			break;
		case R.id.title_righttextview:// 新增标签
			if (clientaddTagFragments == null) {
				clientaddTagFragments = new ClientAddTagFragments();
				title_righttextview.setVisibility(View.VISIBLE);
				mTransaction.add(R.id.client_content, clientaddTagFragments);
			} else {
				title_righttextview.setVisibility(View.VISIBLE);
				mTransaction.show(clientaddTagFragments);
			}
			break;
		default:
			break;
		}
		// Each switch, including a repeat of the tab already shown, is recorded on the child back
		// stack.
		mTransaction.addToBackStack(null);
		mTransaction.commit();
	}

	@Override
	public void registFragmentEvent() {
		btleft.setOnClickListener(this);
		btright.setOnClickListener(this);
		title_righttextview.setOnClickListener(this);
	}

	@Override
	public void releaseFragmentResource() {

	}

	/**
	 * Hides only the children already created and skips null fields, so it can be called before
	 * any tab has been opened.
	 */
	public void hideFragments(FragmentTransaction ft) {
		if (clientAllFragment != null) {
			ft.hide(clientAllFragment);
		}
		if (clientTagFragment != null) {
			ft.hide(clientTagFragment);
		}
		if (clientaddTagFragments != null) {
			ft.hide(clientaddTagFragments);
		}
	}

}
