/*
 * Robolectric tests of BusTimeActivity, the route search. Each test starts a BusService on a free
 * port and opens the screen through TestSupport.openScreen, with 杭州市 located and 上海 saved; the
 * service is stopped after the test. The search helper fills the start and end fields, fires the
 * search action from the end field, and waits until the progress dialog has closed.
 */
package com.tortador.firebus;

import static com.tortador.firebus.TestSupport.awaitSearch;
import static com.tortador.firebus.TestSupport.click;
import static com.tortador.firebus.TestSupport.dialogText;
import static com.tortador.firebus.TestSupport.idle;
import static com.tortador.firebus.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.tortador.firebus.adapter.BusTimeAdapter;

import busservice.BusService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RouteSearchTest {
    private BusService busService;
    private BusTimeActivity screen;

    @Before
    public void open() throws Exception {
        // Started first, so BaseConfig's query URLs already point at the service when the screen
        // searches.
        busService = TestSupport.startBusService();
        screen = TestSupport.openScreen(BusTimeActivity.class);
    }

    @After
    public void stop() {
        busService.stop();
    }

    @Test
    public void searchListsTheDepartures() throws Exception {
        search("杭州", "上海");
        assertTrue(list().getAdapter() instanceof BusTimeAdapter);
        // The service answers 杭州 to 上海 with two departures; row 0 shows the stations, then the
        // time and price with their 出发: and 票价: prefixes.
        assertEquals(2, list().getAdapter().getItemCount());
        View row = list().findViewHolderForAdapterPosition(0).itemView;
        assertEquals("杭州汽车客运中心站", text(row, R.id.tv_start));
        assertEquals("上海长途汽车客运总站", text(row, R.id.tv_end));
        assertEquals("出发:07:30", text(row, R.id.tv_date));
        assertEquals("票价:68", text(row, R.id.tv_money));
    }

    @Test
    public void checksAndFailuresShowTheirMessages() throws Exception {
        // An empty end, an empty start and equal names each get their own dialog text.
        search("杭州", "");
        assertEquals("终点不能为空", dialogText());
        search("", "上海");
        assertEquals("起点不能为空", dialogText());
        search("杭州", "杭州");
        assertEquals("终点与起点不能相同", dialogText());
        // IME_ACTION_NEXT on the start field runs the same empty-start check as the search action.
        start().setText("");
        start().onEditorAction(EditorInfo.IME_ACTION_NEXT);
        assertEquals("起点不能为空", dialogText());
        // A pair the service has no trip for gets the no-trip message. Once the service is stopped
        // the request itself fails, and the generic failure text shows.
        search("杭州", "火星");
        assertEquals("查询不到该汽车行程相关信息", dialogText());
        busService.stop();
        search("杭州", "上海");
        assertEquals("查询失败", dialogText());
    }

    @Test
    public void historyIsKeptOncePerPairListedSearchedAndCleared() throws Exception {
        assertEquals("暂无记录", ((TextView) screen.findViewById(R.id.tv_delete)).getText().toString());
        // Searching the same pair twice stores it once; a newly built screen lists one history row
        // holding the names as typed.
        search("杭州", "上海");
        search("杭州", "上海");

        screen = Robolectric.buildActivity(BusTimeActivity.class).setup().get();
        idle();
        assertEquals(1, list().getAdapter().getItemCount());
        View row = list().findViewHolderForAdapterPosition(0).itemView;
        assertEquals("杭州", text(row, R.id.tv_start));
        assertEquals("上海", text(row, R.id.tv_end));
        // Tapping a history row searches that pair again, and the list switches to BusTimeAdapter
        // results.
        row.performClick();
        awaitSearch(screen);
        assertTrue(list().getAdapter() instanceof BusTimeAdapter);

        screen = Robolectric.buildActivity(BusTimeActivity.class).setup().get();
        idle();
        // cd_more clears the history: the label returns to the empty text and the list is hidden.
        click(screen, R.id.cd_more);
        assertEquals("暂无记录", ((TextView) screen.findViewById(R.id.tv_delete)).getText().toString());
        assertEquals(View.GONE, list().getVisibility());
    }

    @Test
    public void swapExchangesStartAndEnd() {
        start().setText("杭州");
        end().setText("宁波");
        click(screen, R.id.img_change);
        assertEquals("宁波", start().getText().toString());
        assertEquals("杭州", end().getText().toString());
    }

    @Test
    public void locateFillsStartOrEnd() {
        // The start field begins with the saved 上海. img_search and img_search_middle put the
        // located city, with 市 removed, into the start and end fields.
        assertEquals("上海", start().getText().toString());
        click(screen, R.id.img_search);
        assertEquals("杭州", start().getText().toString());
        click(screen, R.id.img_search_middle);
        assertEquals("杭州", end().getText().toString());
    }

    @Test
    public void backArrowAndBackKeyCloseTheScreen() {
        click(screen, R.id.img_title_back);
        assertTrue(screen.isFinishing());
        // The first screen is already finishing, so the back key is tried on a freshly built one.
        screen = Robolectric.buildActivity(BusTimeActivity.class).setup().get();
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(screen.isFinishing());
    }

    private void search(String from, String to) throws InterruptedException {
        start().setText(from);
        end().setText(to);
        end().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitSearch(screen);
    }

    private EditText start() {
        return screen.findViewById(R.id.et_search);
    }

    private EditText end() {
        return screen.findViewById(R.id.et_search_middle);
    }

    private RecyclerView list() {
        return screen.findViewById(R.id.recyclerView);
    }
}
