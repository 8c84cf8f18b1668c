/*
 * Opens the supplier's customer reviews from the main screen. It checks the rows newest first,
 * with reviewer names, time and star ratings. It then logs in as the account without a shop, opens
 * the screen directly and expects its empty-list toast.
 */
package com.ixtatra.fruit.activity.commodity;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.RatingBar;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixtatra.fruit.AppTest;
import com.ixtatra.fruit.R;

/** Buyers' reviews of the supplier's goods ("客户评论"), from the home tile. */
public class EvaluatorTest extends AppTest {

	@Test
	public void reviewsOfMyShopNewestFirstOrAMessageWhenNone() throws Exception {
		Activity main = start(login(SUPPLIER, PASSWORD));
		main.findViewById(R.id.track).performClick();
		Activity a = start(nextStarted(main));
		PullToRefreshListView list = (PullToRefreshListView) a.findViewById(R.id.evaluate_lv2);
		BusinessCommodityTest.awaitRows(list, R.id.evaluate_description, "香蕉很甜", "物流太慢", "还行，有几个碰伤", "很新鲜，个头大");
		assertEquals(Arrays.asList("赵六", "赵六", "陈小梅", "陈小梅"), BusinessCommodityTest.rows(list, R.id.evaluate_name));
		assertEquals("2016-06-09 18:05:00", BusinessCommodityTest.rows(list, R.id.evaluate_time).get(0));
		ListView lv = list.getRefreshableView();
		float[] scores = {4.7f, 1.7f, 3.7f, 5f};
		for (int i = 0; i < scores.length; i++) {
			// Adapter position i + 1 because position 0 of the pull-to-refresh list is its header.
			RatingBar bar = (RatingBar) lv.getAdapter().getView(i + 1, null, lv).findViewById(R.id.evaluate_ratingbar);
			assertEquals(scores[i], bar.getRating(), 0.01);
		}
		// This second login switches the account the directly started screen loads for.
		login(NO_SHOP, PASSWORD);
		start(EvaluatorActivity.class, new Intent());
		awaitToast("暂时无人评论");
	}
}
