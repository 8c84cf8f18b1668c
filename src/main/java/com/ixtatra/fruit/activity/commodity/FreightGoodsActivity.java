/*
 * Shows a web page inside the freight screen. initViews sets the address and finds the WebView.
 * registEvent then calls setWebView, which configures the view, loads the address and installs
 * MyWebViewClient. That client keeps ordinary links in the view and hands tel: links to the
 * system.
 */
package com.ixtatra.fruit.activity.commodity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.AbstractActivity;

public class FreightGoodsActivity extends AbstractActivity {
  private String loadUrl;
  private WebView mFreightWebView;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_commodity_freightgoods);
    setTitleCenterTextView("运费模块");
    setTitleRightTextView("编辑");
  }
  @Override
  public void initViews() {
    loadUrl = "http://www.baidu.com";
    mFreightWebView = (WebView) findViewById(R.id.webView);
  }

  @Override
  public void initDatas() {


  }

  @Override
  public void registEvent() {
    setWebView();
  }

  @Override
  public void releaseResource() {

  }

  private void setWebView() {
    try {
      WebSettings ws = mFreightWebView.getSettings();
      ws.setDefaultTextEncodingName("utf-8");
      ws.setBlockNetworkImage(false);
      ws.setBlockNetworkLoads(false);
      ws.setPluginState(WebSettings.PluginState.ON);
      // A cached copy is used whenever one exists, even a stale one, and the network only on a
      // miss.
      ws.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
      ws.setJavaScriptEnabled(true);
      mFreightWebView.requestFocus();
      mFreightWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
      // 设置出现缩放工具
      mFreightWebView.getSettings().setBuiltInZoomControls(true);
      // 设置可以支持缩放
      mFreightWebView.getSettings().setSupportZoom(true);
      mFreightWebView.loadUrl(loadUrl);
      mFreightWebView.setWebViewClient(new MyWebViewClient());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  /**
   * Returning true claims every navigation. A tel: link becomes an ACTION_VIEW intent for whatever
   * app handles calls, and any other address is loaded again in the same view.
   */
  class MyWebViewClient extends WebViewClient{
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      if(url.startsWith("tel:")){
        Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
        startActivity(intent);
      }else{
        view.loadUrl(url);
      }
      return true;
    }
  }


}
