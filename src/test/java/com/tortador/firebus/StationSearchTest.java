/*
 * Robolectric tests of BusCityActivity, the station search by city. Each test gets a fresh
 * database, 杭州市 located and 上海 saved through TestSupport.openScreen, and a BusService on a free
 * port that is stopped afterwards. A search starts from the field's search action or from
 * btn_search, and awaitSearch waits for the progress dialog to close before the list or dialog is
 * checked.
 */
package com.tortador.firebus;

import static com.tortador.firebus.TestSupport.awaitSearch;
import static com.tortador.firebus.TestSupport.click;
import static com.tortador.firebus.TestSupport.dialogText;
import static com.tortador.firebus.TestSupport.idle;
import static com.tortador.firebus.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.tortador.firebus.adapter.BusCityAdapter;

import busservice.BusService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StationSearchTest {
    private BusService busService;
    private BusCityActivity screen;

    @Before
    public void open() throws Exception {
        busService = TestSupport.startBusService();
        screen = TestSupport.openScreen(BusCityActivity.class);
    }

    @After
    public void stop() {
        busService.stop();
    }

    @Test
    public void searchListsTheCitysStations() throws Exception {
        type("杭州");
        field().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitSearch(screen);
        // The service returns three stations for 杭州; row 0 shows the name, phone number and
        // address as they were sent.
        assertEquals(3, list().getAdapter().getItemCount());
        View row = list().findViewHolderForAdapterPosition(0).itemView;
        assertEquals("杭州汽车客运中心站", text(row, R.id.tv_staname));
        assertEquals("0571-86046666", text(row, R.id.tv_statel));
        assertEquals("杭州市江干区九堡镇德胜东路3339号", text(row, R.id.tv_staadds));

        // btn_search reads the field again, so the new city replaces the list: 上海 gives two rows.
        type("上海");
        click(screen, R.id.btn_search);
        awaitSearch(screen);
        assertEquals(2, list().getAdapter().getItemCount());
    }

    @Test
    public void blankUnknownAndFailedSearchesShowTheirMessages() throws Exception {
        // Spaces alone count as empty here, whereas BaseUtils.isNull would return false for two
        // spaces.
        type("  ");
        field().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("城市名不能为空", dialogText());
        // Pressing search again shows a new dialog object with the same text rather than reusing
        // the first.
        Dialog first = ShadowDialog.getLatestDialog();
        click(screen, R.id.btn_search);
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertEquals("城市名不能为空", dialogText());

        // An unknown city gets the no-station message. After the service stops, the same search
        // fails and the generic failure text shows.
        type("火星");
        click(screen, R.id.btn_search);
        awaitSearch(screen);
        assertEquals("查询不到该汽车站相关信息", dialogText());

        busService.stop();
        click(screen, R.id.btn_search);
        awaitSearch(screen);
        assertEquals("查询失败", dialogText());
    }

    @Test
    public void historyIsKeptOncePerCityListedSearchedAndCleared() throws Exception {
        TextView delete = screen.findViewById(R.id.tv_delete);
        assertEquals("暂无记录", delete.getText().toString());
        // Two searches for the same city leave a single history row, which a newly built screen
        // then lists.
        type("杭州");
        click(screen, R.id.btn_search);
        awaitSearch(screen);
        click(screen, R.id.btn_search);
        awaitSearch(screen);

        screen = Robolectric.buildActivity(BusCityActivity.class).setup().get();
        idle();
        assertEquals(1, list().getAdapter().getItemCount());
        View row = list().findViewHolderForAdapterPosition(0).itemView;
        assertEquals("杭州", text(row, R.id.tv_history));
        // Tapping a history row searches that city, and the list changes to BusCityAdapter with
        // its three stations.
        row.performClick();
        awaitSearch(screen);
        assertTrue(list().getAdapter() instanceof BusCityAdapter);
        assertEquals(3, list().getAdapter().getItemCount());

        screen = Robolectric.buildActivity(BusCityActivity.class).setup().get();
        idle();
        // cd_more clears the history; the empty label comes back and the list is hidden.
        click(screen, R.id.cd_more);
        assertEquals("暂无记录", ((TextView) screen.findViewById(R.id.tv_delete)).getText().toString());
        assertEquals(View.GONE, list().getVisibility());
    }

    @Test
    public void locateFillsTheFieldWithTheLocatedCity() {
        // The field starts with the saved city, and img_search replaces it with the located one,
        // with 市 removed.
        assertEquals("上海", field().getText().toString());
        click(screen, R.id.img_search);
        assertEquals("杭州", field().getText().toString());
    }

    @Test
    public void backArrowAndBackKeyCloseTheScreen() {
        click(screen, R.id.img_title_back);
        assertTrue(screen.isFinishing());
        // The first screen is already finishing, so the back key is tried on a new one.
        screen = Robolectric.buildActivity(BusCityActivity.class).setup().get();
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(screen.isFinishing());
    }

    private EditText field() {
        return screen.findViewById(R.id.et_search);
    }

    private RecyclerView list() {
        return screen.findViewById(R.id.recyclerView);
    }

    private void type(String text) {
        field().setText(text);
    }
}
