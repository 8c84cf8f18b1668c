/*
 * Reads the trade detail screen as one pipe-joined string of its sixteen fields. It does so for a
 * seller opening an unpaid order and for a buyer opening a received one. The buyer test then
 * reviews the one unreviewed goods line and checks the stored review row and the seller's comment
 * total. It also sees the line marked as reviewed when the detail is reopened, and sees a second
 * review of it fail. A third test only opens two screens and checks their titles.
 */
package com.ixtatra.fruit.activity.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;

import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.MainActivity;
import com.ixtatra.fruit.activity.commodity.CommodityPingJiaActivity;

public class TradeDetailActivityTest extends TradeTest {
	/**
	 * This order fixes the order of the parts in fields(), and the expected strings below list
	 * them the same way.
	 */
	static final int[] FIELDS = {R.id.details_numhint, R.id.details_timehint, R.id.details_statehint,
			R.id.details_peisongtypehint, R.id.details_freighthint, R.id.details_wuliunumhint, R.id.details_wuliufirmhint,
			R.id.invoice_typehint, R.id.invoice_titlehint, R.id.invoice_contenthint, R.id.invoice_paytypehint,
			R.id.harvest_addresshint, R.id.invoice_xxaddresshint, R.id.invoice_harvest_personhint,
			R.id.invoice_harvest_telphonehint, R.id.invoice_harvest_liuyanhint};

	/**
	 * Each field's text is followed by |. An empty field therefore shows as || and the result
	 * always ends in |.
	 */
	static String fields(Activity a) {
		StringBuilder b = new StringBuilder();
		for (int id : FIELDS) {
			b.append(text(a, id)).append('|');
		}
		return b.toString();
	}

	@Test
	public void sellersDetailFillsEverySectionFromTheOrder() throws Exception {
		MainActivity main = tradeTab(SUPPLIER, PASSWORD);
		awaitRows(main, R.id.sales_order_lv, null, "订单号:201606010001|");
		row(main, R.id.sales_order_lv, "订单号:201606010001|").findViewById(R.id.order_id).performClick();
		Activity detail = start(nextStarted(main));
		awaitText(detail, R.id.details_numhint, "201606010001");
		// An unpaid order without shipment: state 0, with blank delivery type, tracking number,
		// courier, invoice title and invoice content.
		assertEquals("201606010001|2016-06-01 09:10:00|0||10.00|||0|||1|浙江杭州西湖区|文三路100号|陈小梅|13800000003|尽快发货|",
				fields(detail));
		// One goods line: 5 × 58.00 = 290.00, followed by its evaluate button's text.
		assertEquals("红富士苹果|10斤装|5|58.00|58.00|290.00|评价|\n", texts(detail.findViewById(R.id.details_slv)));
	}

	@Test
	public void buyerEvaluatesAReceivedLineOnce() throws Exception {
		MainActivity main = tradeTab(RETAILER, RETAILER_PASSWORD);
		main.findViewById(R.id.purchase_order).performClick();
		// The buyer's list uses a full-width colon in its order label, unlike the seller's list.
		awaitRows(main, R.id.purchase_order_lv_right, null, "订单号：201606010005|");
		row(main, R.id.purchase_order_lv_right, "订单号：201606010005|").findViewById(R.id.order_id_right).performClick();
		Intent open = nextStarted(main);
		Activity detail = start(open);
		awaitText(detail, R.id.details_numhint, "201606010005");
		assertEquals("201606010005|2016-06-05 09:10:00|4|物流|0.00|YT1000000005|圆通物流|0|||1|浙江杭州西湖区|文三路100号|陈小梅|13800000003||",
				fields(detail));
		ListView lines = (ListView) detail.findViewById(R.id.details_slv);
		assertEquals("红富士苹果|20斤装|2|110.00|110.00|220.00|已评价|\n赣南脐橙|20斤装|1|75.00|75.00|75.00|未评价|\n", texts(lines));
		// A fresh view of the second line, whose button opens the review screen for that line.
		lines.getAdapter().getView(1, null, lines).findViewById(R.id.evaluate_state_bt).performClick();
		Intent evaluate = nextStarted(detail);
		assertEquals(CommodityPingJiaActivity.class.getName(), evaluate.getComponent().getClassName());
		Activity pj = start(evaluate);
		((RatingBar) pj.findViewById(R.id.fuwurb)).setRating(4);
		((RatingBar) pj.findViewById(R.id.zhiliangrb)).setRating(5);
		((RatingBar) pj.findViewById(R.id.wuliurb)).setRating(3);
		((EditText) pj.findViewById(R.id.et_pj)).setText("橙子很甜");
		pj.findViewById(R.id.pj_send).performClick();
		awaitToast("评论成功");
		assertTrue(pj.isFinishing());
		// The review is found by its order line id 7. Ratings are stored as floats, so 4 reads
		// back as 4.0.
		Map<String, Object> review = server.state.find("reviews", "line_id", "7");
		assertEquals("3|3|4.0|5.0|3.0|橙子很甜", review.get("goodsid") + "|" + review.get("uid") + "|" + review.get("server_score")
				+ "|" + review.get("quality_score") + "|" + review.get("logistics_score") + "|" + review.get("content"));
		// After this review, the seller's (uid 1) comment total is 5.
		assertEquals("5", server.state.find("users", "uid", "1").get("comment_totol"));
		detail = start(open);
		awaitRows(detail, R.id.details_slv, null, "赣南脐橙|20斤装|1|75.00|75.00|75.00|已评价|");
		// Sending the same review intent again, for a line already reviewed, is refused.
		start(evaluate).findViewById(R.id.pj_send).performClick();
		awaitToast("评论失败");
	}

	@Test
	public void unusedDealScreensOpenWithTheirTitles() throws Exception {
		// Both screens open with an empty intent, and only their titles are checked.
		assertEquals("交易完成", text(start(TheDealActivity.class, new Intent()), R.id.title_centertextview));
		assertEquals("交易取消", text(start(TransactionCancelledActivity.class, new Intent()), R.id.title_centertextview));
	}
}
