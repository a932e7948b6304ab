/*
 * Drives `MainActivity` under Robolectric through the `HostTest` base, whose config map,
 * `waitUntil`, `idle` and `requested` helpers it uses. The first test checks that tab buttons and
 * the `ViewPager` select each other in both directions. The second test fills the first page from
 * config lists and checks the grid, its ad row and thumbnail requests. It then reloads the page
 * through the swipe-refresh listener and checks that the favourites page shows its empty view.
 * `start` must run after the config entries are put, since the activity loads its lists when it is
 * set up.
 */
package com.cynelix.wallpapers3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.cynelix.core.models.EListType;
import com.cynelix.wallpapers3d.controls.FunnyButton;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

public class MainScreenTest extends HostTest {
    /**
     * The index in this array is the pager position each button selects, so the order must match
     * the pages.
     */
    private static final int[] BUTTONS = {R.id.page_new, R.id.page_best, R.id.page_top_download, R.id.page_favorites};

    private MainActivity activity;
    private ViewPager pager;

    private void start() {
        // `setup()` takes the activity through create, start and resume, so the pager and its
        // first pages exist when `findViewById` runs.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        pager = activity.findViewById(R.id.pager);
    }

    private View page(int position) {
        // `requireView` throws `IllegalStateException` when the fragment returned for that
        // position has no view yet.
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(position).requireView();
    }

    @Test
    public void tabsAndPagerSelectEachOther() {
        start();
        // The order 1, 2, 3, 0 clicks every button once and ends back on the first page, so each
        // click moves away from a different tab.
        for (int position : new int[]{1, 2, 3, 0}) {
            activity.findViewById(BUTTONS[position]).performClick();
            assertEquals(position, pager.getCurrentItem());
        }
        List<EListType> notified = new ArrayList<>();
        ((FunnyButton) activity.findViewById(BUTTONS[1])).setSelectionProvider((type, view, block) -> notified.add(type), EListType.BEST);
        for (int position : new int[]{2, 3, 1}) {
            pager.setCurrentItem(position);
            for (int i = 0; i < BUTTONS.length; i++) {
                // Exactly one button is selected after each page change: the one whose index
                // equals the pager position.
                assertEquals(i == position, activity.findViewById(BUTTONS[i]).isSelected());
            }
        }
        assertTrue(notified.isEmpty());
        // These clicks and idle periods have no assertion; they only require that switching to
        // favourites and back runs without throwing.
        activity.findViewById(BUTTONS[3]).performClick();
        idle(100);
        activity.findViewById(BUTTONS[0]).performClick();
        idle(500);
    }

    @Test
    public void gridsShowThumbnailsAdRowSwipeReloadAndEmptyFavourites() {
        // Builds "100,101,…,112", thirteen ids, enough to pass the twelve-entry ad threshold.
        StringBuilder ids = new StringBuilder("100");
        for (int id = 101; id <= 112; id++) {
            ids.append(',').append(id);
        }
        config.put("reklama_lista", "TRUE");
        config.put("Lista_new", ids.toString());
        config.put("kadr_new", ids.toString());
        start();
        RecyclerView grid = page(0).findViewById(R.id.gridView);
        // Thirteen entries plus one ad placeholder after the twelfth gives 14 adapter items.
        waitUntil(() -> grid.getAdapter().getItemCount() == 14);
        waitUntil(() -> requested("assets.example/thumb/100.jpg") && requested("assets.example/thumb/101.jpg"));
        // Scrolling to the last item makes the grid bind holders for positions 12 and 13, which
        // are off screen at first.
        grid.scrollToPosition(13);
        waitUntil(() -> grid.findViewHolderForAdapterPosition(12) != null);
        // Position 12 is the placeholder slot, so its row uses the ad template rather than a
        // thumbnail.
        assertEquals(R.id.my_template, grid.findViewHolderForAdapterPosition(12).itemView.getId());
        assertNotNull(grid.findViewHolderForAdapterPosition(13).itemView.findViewById(R.id.imageView));

        config.put("Lista_new", "7,8");
        config.put("kadr_new", "1,2");
        SwipeRefreshLayout swipe = page(0).findViewById(R.id.swipeContainer);
        // The refresh listener is private inside `SwipeRefreshLayout`, so it is read by reflection
        // and called as a swipe gesture would call it.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        // The reloaded list has two ids, fewer than twelve, so no ad row is added and the count
        // drops to 2.
        waitUntil(() -> grid.getAdapter().getItemCount() == 2);

        pager.setCurrentItem(3);
        // The favourites page starts with nothing stored, so its empty-list view must turn
        // visible.
        View empty = page(3).findViewById(R.id.empty_favorite_list);
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
    }
}
