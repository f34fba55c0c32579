/*
 * Shows the help center grid of tutorials and opens the chosen one in HelpActivity. onCreate first
 * parses the raw subpage XML through SaxSubPageParseXml into mGridList and then builds the grid
 * cells from that list, so the parse must finish before initView runs. Each entry takes its logo
 * and title from sLogos and sTitles by id. A click passes that entry's id, key, logo, title and
 * page count as intent extras. The customized-controller entry is left out when learning is not
 * supported, so grid position and id need not match.
 */
package com.huawei.android.remotecontroller.helpcenter.help;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.huawei.android.remotecontroller.R;
import com.huawei.android.remotecontroller.RemoteControllerApplication;
import com.huawei.android.remotecontroller.base.BaseActivity;
import com.huawei.android.remotecontroller.helpcenter.entity.ActionBean;
import com.huawei.android.remotecontroller.helpcenter.entity.SaxSubPage;
import com.huawei.android.remotecontroller.helpcenter.parsexml.SaxSubPageParseXml;
import com.huawei.android.remotecontroller.util.CommonUtils;
import com.huawei.android.remotecontroller.util.HelpUtils;
import com.huawei.android.remotecontroller.util.ReporterUtils;
import com.huawei.remotecontroller.appfeature.LogUtils;

import huawei.android.widget.HwToolbar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class HelpGridActivity extends BaseActivity implements AdapterView.OnItemClickListener{
    private static final String TAG = "HelpGridActivity";

    /**
     * List order equals grid position; onItemClick reads the clicked entry by position.
     */
    public List<ActionBean> mGridList;

    /**
     * Indexed by parsed id minus 1, so ids in the XML must run from 1 to 4; id 3 takes the third
     * logo.
     */
    public static int[] sLogos = new int[] {
            R.drawable.help_grid_01,
            R.drawable.help_grid_02,
            R.drawable.help_grid_03,
            R.drawable.help_grid_04};

    /**
     * Uses the same id-minus-1 indexing as sLogos.
     */
    public static int[] sTitles = new int[] {
            R.string.main_add_controller,
            R.string.main_remote_keys,
            R.string.main_customize_controller,
            R.string.main_controller_edit};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: initView builds its cells from the list that readDataFromXml fills.
        readDataFromXml();
        initView();
    }

    /**
     * HelpMain返回、返回主页监听
     *
     * @param item item
     * @return 是否已处理本次菜单事件
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 参数有效性校准
        if (item == null) {
            return false;
        }

        // 顶部菜单项的返回标题主页点击事件
        if (item.getItemId() == android.R.id.home) {
            CommonUtils.activityFinish(this);
            return true;
        }
        // 消息传递
        return super.onOptionsItemSelected(item);
    }

    public final void readDataFromXml() {
        // Created before parsing; a caught failure leaves it empty, and the grid then has no
        // cells.
        mGridList = new ArrayList<ActionBean>(4);
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            SAXParser saxParser = factory.newSAXParser();
            XMLReader reader = saxParser.getXMLReader();
            SaxSubPageParseXml subPageParser = new SaxSubPageParseXml();
            // 将ContentHandler指向我们自定义的saxBookParser
            reader.setContentHandler(subPageParser);
            // 解析xml文件，这里读取raw目录下的subpage.xml
            reader.parse(new InputSource(getResources().openRawResource(R.raw.subpage)));
            // 取得解析到的子页面数据
            List<SaxSubPage> subPages = subPageParser.getSubPages();
            // 解析到的数据重新适配界面
            for (SaxSubPage item : subPages) {
                // 不支持学习功能时，屏蔽定制遥控器项
                if ("customized_controller".equals(item.getKey())) {
                    // When learning is unsupported this entry is skipped, which moves later
                    // entries up one grid position while their ids stay the same.
                    if (!HelpUtils.IS_SUPPORT_LEARN) {
                        continue;
                    }
                }

                // The page count stays as text until onItemClick parses it.
                ActionBean bean = new ActionBean(item.getId(), item.getKey(),
                        sLogos[item.getId() - 1], sTitles[item.getId() - 1], item.getTotalPage());
                mGridList.add(bean);
            }
        } catch (Resources.NotFoundException | IOException | SAXException
            | ParserConfigurationException e){
            LogUtils.e(TAG, "readDataFromXml error");
        }
    }

    /**
     * 初始化界面
     */
    public final void initView() {
        LogUtils.i(TAG, "initView");
        // 匹配渲染窗口
        setContentView(R.layout.help_grid);
        // 初始化actionbar
        HwToolbar hwToolbar = findViewById(R.id.hwtoolbar);
        setActionBar(hwToolbar);
        getActionBar().setDisplayHomeAsUpEnabled(true);

        RemoteControllerApplication.getRemoteControllerApplication().setTranslucentStatus(true, this);

        List<Map<String, Object>> mList = new ArrayList<Map<String, Object>>(4);

        for (ActionBean item : mGridList) {
            // 参数有效性校准
            if (item == null) {
                continue;
            }
            // Keys match the "from" array of the adapter item below, and every cell starts
            // unselected.
            Map<String, Object> map = new HashMap<String, Object>(3);
            String titleString = getString(item.getTitle());
            map.put("ItemImage", item.getLogo());
            map.put("ItemText", titleString);
            map.put("ItemSelect", false);
            mList.add(map);
        }

        // Binds ItemText, ItemSelect and ItemImage to the text, select and image views of
        // help_device_item, in that order.
        HelpSelectSimpleAdapter.SimpleAdapterItem simpleAdapterItem =
            new HelpSelectSimpleAdapter.SimpleAdapterItem(R.layout.help_device_item,
            new String[] {"ItemText", "ItemSelect", "ItemImage"},
            new int[] {R.id.item_text, R.id.item_select, R.id.item_image}, 2);
        GridView gridView = findViewById(R.id.grid_view);
        HelpSelectSimpleAdapter adapter = new HelpSelectSimpleAdapter(this, mList,
            simpleAdapterItem, gridView);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
    }

    /**
     * Item点击监听
     *
     * @param parent   对应的View对象
     * @param view     当前点击的Item项
     * @param position Grid中的位置
     * @param id       Item的行id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LogUtils.i(TAG, "onItemClick: position = ", position);

        // 参数有效性校准
        if (position < 0 || position > mGridList.size() - 1) {
            // Ignores positions outside mGridList.
            return;
        }

        // Reports the clicked position through ReporterUtils with event code 12.
        ReporterUtils.reporterMsg(this, 12, "course_position" + position);
        // 跳转到帮助详情页
        Intent intentAction = new Intent("com.huawei.android.HelpCenter.help");
        // 获取Logo
        intentAction.putExtra("extra_action_logo", mGridList.get(position).getLogo());
        // 获取Title
        intentAction.putExtra("extra_action_bar_title", mGridList.get(position).getTitle());
        // 获取ActionID
        intentAction.putExtra("extra_action_ID", mGridList.get(position).getId());

        intentAction.putExtra("extra_action_key", mGridList.get(position).getKey());
        // 获得Page页面内容
        try {
            // A non-numeric page count leaves out this extra; HelpActivity then reads -1 and
            // closes itself.
            intentAction.putExtra("extra_page_number", Integer.parseInt(
                mGridList.get(position).getTotalPage()));
        } catch (NumberFormatException e) {
            LogUtils.e(TAG, "onItemClick fail");
        }
        // 设定Intent并启动
        intentAction.setClass(getApplicationContext(), HelpActivity.class);
        try {
            // The class set above targets HelpActivity directly; if the activity cannot be
            // started, this is only logged.
            startActivity(intentAction);
        } catch (ActivityNotFoundException ex) {
            LogUtils.e(TAG, "onItemClick Activity not Found");
        }
    }
}
