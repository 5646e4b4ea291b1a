/*
 * Drives CommonRefreshView under Robolectric with a data helper that answers at once from JSON
 * pages held in the test, and records each page number it is asked for. initData asks for page 1
 * and replaces the list; the SmartRefreshLayout's load-more asks for the next page and appends it,
 * and stops asking once the last page given by total_page is loaded. An empty first page shows the
 * no-data container. After each step the main looper is idled so the view's posted work has run
 * before the list is checked.
 */
package com.lanrelix.vip.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanrelix.common.base.BaseApplication;
import com.lanrelix.http.OnResultCallback;
import com.lanrelix.http.bean.dto.PageDTO;
import com.lanrelix.vip.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * CommonRefreshView pages through a data helper: page 1 fills the list, pulling up appends the next page up to
 * total_page, and an empty first page shows the empty view.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonRefreshViewTest {
    /**
     * Page numbers in the order loadData was asked for them, to check that no page is asked for
     * past the last one.
     */
    private final List<Integer> requested = new ArrayList<>();
    private Activity activity;
    private CommonRefreshView view;
    private Adapter adapter;
    /** the server's pages, each a JSON page of the list */
    private List<String> pages;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Sets the application context only when no earlier test has set it, since the view's code
        // reads it.
        if (BaseApplication.getAppContext() == null) {
            BaseApplication.appContext = activity.getApplication();
        }
        view = new CommonRefreshView(activity);
        activity.setContentView(view);
        adapter = new Adapter(activity);
        view.setDataHelper(new CommonRefreshView.SimpleDataHelper<String>() {
            @Override
            public RefreshAdapter<String> getAdapter() {
                return adapter;
            }

            @Override
            public void loadData(int page, OnResultCallback<PageDTO<String>> callback) {
                // Recorded before the answer is parsed, so a request for a missing page still
                // shows up here even though the lookup below then throws.
                requested.add(page);
                // Page n is the (n-1)th string, parsed into the PageDTO the view expects; the
                // callback runs at once, before loadData returns.
                callback.onResult("ok", new Gson().fromJson(pages.get(page - 1), new TypeToken<PageDTO<String>>() {
                }.getType()));
            }
        });
    }

    @Test
    public void refreshLoadsPageOneAndLoadMoreAppendsUpToTheLastPage() {
        // Three items over two pages: page 1 holds a and b, page 2 holds c, and both pages give
        // total_page 2.
        pages = Arrays.asList(
                "{\"list\":[\"a\",\"b\"],\"page\":{\"page\":1,\"total_page\":2,\"total\":3}}",
                "{\"list\":[\"c\"],\"page\":{\"page\":2,\"total_page\":2,\"total\":3}}");

        view.initData();
        // The view applies the result on the main looper, so the list is read only after idling
        // it.
        idle();
        assertEquals(Arrays.asList("a", "b"), adapter.getList());

        loadMore();
        assertEquals(Arrays.asList("a", "b", "c"), adapter.getList());

        // page 2 was the last one: pulling up asks for nothing more
        loadMore();
        // Only pages 1 and 2 were requested; a request for page 3 would also have thrown on
        // pages.get(2).
        assertEquals(Arrays.asList(1, 2), requested);

        // a refresh starts over at page 1 and replaces the list
        view.initData();
        idle();
        assertEquals(Arrays.asList(1, 2, 1), requested);
        assertEquals(Arrays.asList("a", "b"), adapter.getList());
        // The empty view stays hidden when the list has items.
        assertEquals(View.GONE, view.findViewById(R.id.no_data_container).getVisibility());
    }

    @Test
    public void emptyFirstPageShowsTheEmptyView() {
        // An empty list with total_page 0 is the case that must show the empty view instead of an
        // empty list.
        pages = Collections.singletonList("{\"list\":[],\"page\":{\"page\":1,\"total_page\":0,\"total\":0}}");

        view.initData();
        idle();

        assertEquals(0, adapter.getItemCount());
        assertEquals(View.VISIBLE, view.findViewById(R.id.no_data_container).getVisibility());
    }

    private void loadMore() {
        SmartRefreshLayout refreshLayout = view.findViewById(R.id.smart_refresh_layout);
        // autoLoadMore triggers load-more just as a pull-up gesture would.
        refreshLayout.autoLoadMore();
        idle();
    }

    private static void idle() {
        // Advances the main looper's clock by three seconds and runs what falls due, including the
        // refresh layout's delayed work.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
    }

    /**
     * Rows are inflated from an existing layout and left unbound, since the tests look only at the
     * adapter's list and count.
     */
    private static class Adapter extends RefreshAdapter<String> {
        Adapter(Activity activity) {
            super(activity);
        }

        @Override
        public void convertHolder(String s, View itemView) {
        }

        @Override
        protected int getLayoutRes() {
            return R.layout.course_empty_view;
        }
    }
}
