/*
 * Covers the shop's card pages. The card screen loads the user's details and bank cards from the
 * server. Its edit button passes the current values to the editor as extras, and a saved change
 * shows on the card after it resumes. The second test adds bank cards through the editor's dialog,
 * checking the reply to each input.
 */
package com.ixtatra.fruit.activity.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.MainActivity;

public class ShopCardTest extends ShopTest {

	@Test
	public void theCardShowsUserAndBankCardsAndAnEditShowsAfterSaving() throws Exception {
		MainActivity main = shopTab(SUPPLIER);
		shopView(main).findViewById(R.id.shop_card).performClick();
		// A controller is kept so the same card screen can be paused and resumed after the edit.
		ActivityController<MyCardActivity> c = Robolectric.buildActivity(MyCardActivity.class, nextStarted(main)).setup();
		View card = c.get().getWindow().getDecorView();
		awaitText(card, R.id.changecard_name, "王大果");
		// Five fields are joined with "|" so one assertion covers them all.
		assertEquals("13800000001|0571-88880001|wdg@fruit.example|浙江杭州余杭区|专营进口水果", text(card, R.id.changecard_phone) + "|"
				+ text(card, R.id.changecard_fixphone) + "|" + text(card, R.id.changecard_mailaddress) + "|"
				+ text(card, R.id.changecard_address) + "|" + text(card, R.id.change_hobby));
		// awaitRows waits until the bank list has exactly two rows; each text in a row is followed
		// by "|".
		assertTrue(awaitRows(card, R.id.bank_lv, 2).startsWith("开户银行：中国工商银行|收款人：王大果|卡号：6222020000000000001|"));
		card.findViewById(R.id.title_righttextview).performClick();
		// The editor's intent carries the card's current values as extras.
		Intent edit = nextStarted(c.get());
		assertEquals("王大果|13800000001|0571-88880001|wdg@fruit.example|浙江杭州余杭区|专营进口水果", edit.getStringExtra("usName") + "|"
				+ edit.getStringExtra("usTel") + "|" + edit.getStringExtra("usGph") + "|" + edit.getStringExtra("usEmail") + "|"
				+ edit.getStringExtra("usAddress") + "|" + edit.getStringExtra("usHint"));
		EditMyCardActivity editor = (EditMyCardActivity) start(edit);
		// The name field in the editor cannot be edited.
		assertTrue(!editor.findViewById(R.id.changecard_name).isEnabled());
		EditText email = (EditText) editor.findViewById(R.id.changecard_mailaddress);
		email.setText("wdg");
		editor.findViewById(R.id.title_righttextview).performClick();
		awaitToast("邮箱格式不正确");
		email.setText("wang@fruit.example");
		((EditText) editor.findViewById(R.id.changecard_address)).setText("浙江杭州余杭区果品市场");
		editor.findViewById(R.id.title_righttextview).performClick();
		awaitToast("用户信息修改成功");
		assertTrue(editor.isFinishing());
		// Pausing and resuming reloads the card, so the saved address and email appear without
		// restarting.
		c.pause().resume();
		awaitText(card, R.id.changecard_address, "浙江杭州余杭区果品市场");
		assertEquals("wang@fruit.example", text(card, R.id.changecard_mailaddress));
	}

	@Test
	public void addingBankCardsAnswersEachServerCode() throws Exception {
		login(SUPPLIER, PASSWORD);
		// The editor is started directly after login with only the name extra.
		EditMyCardActivity editor = start(EditMyCardActivity.class, new Intent().putExtra("usName", "王大果"));
		View v = editor.getWindow().getDecorView();
		// The two stored cards are awaited before adding, so the final count of 5 is two old cards
		// plus three new ones.
		awaitRows(v, R.id.changemycard_lv, 2);
		// Cases cover an empty holder, an empty number, a blank holder, a short number, a number
		// already stored and three new numbers.
		String[][] cases = {{"", "6222", "户主姓名不能为空"}, {"王大果", "", "银行卡号不能为空"}, {"  ", "6222020000000000009", "输入不规范"},
				{"王大果", "6222", "输入卡号不正确"}, {"王大果", "6222020000000000001", "输入卡号已添加"},
				{"王大果", "6222020000000000003", "添加银行卡成功"}, {"王大果", "6222020000000000004", "添加银行卡成功"},
				{"王大果", "6222020000000000005", "添加银行卡成功"}};
		for (String[] k : cases) {
			AlertDialog d = awaitDialog(editor.findViewById(R.id.addbank_img_et));
			((Spinner) d.findViewById(R.id.card_spin)).setSelection(2);
			ShadowLooper.idleMainLooper();
			((EditText) d.findViewById(R.id.card_userName)).setText(k[0]);
			((EditText) d.findViewById(R.id.card_userNum)).setText(k[1]);
			// Toasts are cleared because consecutive cases expect the same success message.
			ShadowToast.reset();
			d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			awaitToast(k[2]);
		}
		String rows = awaitRows(v, R.id.changemycard_lv, 5);
		assertTrue(rows, rows.contains("中国银行|王大果|6222020000000000005|"));
	}
}
