/*
 * Shows a horizontal carousel of decks that snaps one deck to the center, and fills a card count
 * and a type bar chart for whichever deck is centered. Each onResume requests the deck list, and
 * HandleOnDashboardDecksEvent wraps every returned model, hands the list to the adapter, reveals
 * the content and scrolls to a position saved in preferences. A scroll listener asks the snap
 * helper for the centered view and calls showDetails only when that view's adapter position
 * differs from carouselPosition. The wrappers list is the shared state: every text and chart
 * builder indexes it by carousel position, so it must match the adapter's items.
 */
package com.cytevo.manager.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevo.appbase.eventbus.event.OnErrorEvent;
import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.appbase.helper.PreferencesHelper;
import com.cytevo.manager.Constants;
import com.cytevo.manager.R;
import com.cytevo.manager.business.event.OnDashboardDecksEvent;
import com.cytevo.manager.business.model.DashboardDeckLayoutModel;
import com.cytevo.manager.helper.IconHelper;
import com.cytevo.manager.ui.adapter.DashboardDeckAdapter;
import com.cytevo.manager.ui.adapter.wrapper.DashboardDeckWrapper;
import com.cytevo.manager.ui.controller.CenterZoomLayoutManager;
import com.cytevo.manager.ui.fragment.generated.DashboardDeckFragmentGenerated;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

public class DashboardDeckFragment extends DashboardDeckFragmentGenerated {

    public static final String TAG = "DashboardDeckFragment";

    private RecyclerView rvDashboard;
    private DashboardDeckAdapter mAdapter;
    /**
     * Rebuilt on every dashboard event and passed to the adapter, so adapter position N and
     * wrappers.get(N) refer to the same deck.
     */
    private List<DashboardDeckWrapper> wrappers;
    private CenterZoomLayoutManager centerZoomLayoutManager;

    private NestedScrollView nsDashboard;
    private ProgressBar progressBar;
    private TextView tvCardNumber, tvInvestedValue, tvCurrentValue, tvWinPercentage;
    private PieChart pieChart;
    private BarChart barChartManaCost, barChartType, barChartRarity;
    private TextView tvRarityLabel, tvManaCostLabel, tvPieLabel;
    private TextView tv_whitecost_count, tv_bluecost_count, tv_blackcost_count, tv_redcost_count, tv_greencost_count;

    /**
     * Starts at -1, an index no item has, so the first centered item, even at position 0, passes
     * the change check and fills the details.
     */
    private int carouselPosition = -1;

    /**
     * Each label array is indexed by bar x value through IndexAxisValueFormatter, so the mana cost
     * bar at x 7 is labeled "7+" and the rarity bar at x 0 "Common".
     */
    private final String[] mLabelsRarity = new String[]{"Common", "Uncommon", "Rare", "Mythic"};
    private final String[] mLabelsType = new String[]{"Creature", "Planeswalker", "Instant", "Sorcery", "Artifact", "Enchantment", "Tribal", "Land"};
    private final String[] mLabelsTypeYugioh = new String[]{"Monster", "Spell", "Trap"};
    private final String[] mLabelsCmc = new String[]{"0", "1", "2", "3", "4", "5", "6", "7+"};

    /**
     * Four colors in the same order as the rarity bars at x 0 to 3, so the first color goes to the
     * common count.
     */
    private int[] MTG_RARITY_COLORS = {Color.parseColor("#e3e3e3"), Color.parseColor("#9bd4ea"), Color.parseColor("#FFD479"), Color.parseColor("#fd5f0a")};


    public static DashboardDeckFragment newInstance() {
        return new DashboardDeckFragment();
    }

    // Instance methods

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // The bottom navigation is hidden while this screen is set up.
        getBottomNavigationView().setVisibility(View.GONE);
        nsDashboard = getView().findViewById(R.id.ns_dashboard_deck);
        progressBar = getView().findViewById(R.id.progressBar);
        tvCardNumber = getView().findViewById(R.id.tv_card_number);
        tvInvestedValue = getView().findViewById(R.id.tv_invested_value);
        tvCurrentValue = getView().findViewById(R.id.tv_current_value);
        tvWinPercentage = getView().findViewById(R.id.tv_win_percentage);

        pieChart = getView().findViewById(R.id.pie_chart);
        barChartManaCost = getView().findViewById(R.id.bar_chart_mana_cost);
        barChartType = getView().findViewById(R.id.bar_chart_type);
        barChartRarity = getView().findViewById(R.id.bar_chart_rarity);

        tvRarityLabel = getView().findViewById(R.id.bar_chart_rarity_label);
        tvManaCostLabel = getView().findViewById(R.id.bar_chart_mana_cost_label);
        tvPieLabel = getView().findViewById(R.id.pie_chart_label);
        tv_whitecost_count = getView().findViewById(R.id.tv_whitecost_count);
        tv_bluecost_count = getView().findViewById(R.id.tv_bluecost_count);
        tv_blackcost_count = getView().findViewById(R.id.tv_blackcost_count);
        tv_redcost_count = getView().findViewById(R.id.tv_redcost_count);
        tv_greencost_count = getView().findViewById(R.id.tv_greencost_count);

        // showGraphs fills only the type chart, so the rarity, mana cost and pie charts and their
        // labels start hidden, and nothing shown here makes them visible.
        barChartRarity.setVisibility(View.GONE);
        barChartManaCost.setVisibility(View.GONE);
        pieChart.setVisibility(View.GONE);
        tvPieLabel.setVisibility(View.GONE);
        tvManaCostLabel.setVisibility(View.GONE);
        tvRarityLabel.setVisibility(View.GONE);

        setupRecyclerView();
    }

    private void setupRecyclerView() {

        // The snap helper settles scrolling with one item centered and is also queried in
        // onScrolled to find which item that is.
        LinearSnapHelper snapHelper = new LinearSnapHelper();

        rvDashboard = getView().findViewById(R.id.rv_dashboard);
        snapHelper.attachToRecyclerView(rvDashboard);
        centerZoomLayoutManager = new CenterZoomLayoutManager(this.getAppCompatActivity(), RecyclerView.HORIZONTAL, false, true);
        mAdapter = new DashboardDeckAdapter();
        rvDashboard.setLayoutManager(centerZoomLayoutManager);
        rvDashboard.setAdapter(mAdapter);
        rvDashboard.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // findSnapView returns the child nearest the center, which can change several
                // times during one drag. Each change of position rebuilds the details once: moving
                // from deck 2 to deck 3 calls showDetails(3) a single time, however many
                // onScrolled calls follow.
                View centerView = snapHelper.findSnapView(centerZoomLayoutManager);
                if (centerView != null) {
                    int pos = centerZoomLayoutManager.getPosition(centerView);
                    if (pos != carouselPosition) {
                        carouselPosition = pos;
                        showDetails(carouselPosition);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    private void scrollToPosition() {
        // Saved carousel position, 0 when no value is stored.
        int position = PreferencesHelper.getPreferences(this.getAppCompatActivity(), Constants.DASHBOARD_SCROLL, 0);
        // The jump below happens at once, and the posted smooth scroll runs on a later pass of the
        // message loop. Scroll events from these calls are what let the listener fill the details
        // for the centered deck, because nothing else here calls showDetails.
        rvDashboard.post(() -> rvDashboard.smoothScrollToPosition(position));
        rvDashboard.scrollToPosition(position);
    }

    private void showDetails(int position) {
        // position must be a valid index into wrappers; it comes from the layout manager, so it
        // lies within the adapter's item range.
        tvCardNumber.setText(String.valueOf(wrappers.get(position).obj.getDeckLayout().getCardQuantity()));
        showGraphs(position);
    }

    private void showGraphs(int position) {
        // Only the type chart is built; barChartManaCost, barChartRarity and pieGraphMana are not
        // called from here.
        barChartType(position);
    }

    private void barChartManaCost(int position) {
        // Display-only settings: no description, grid, shadow, left or right axis, or legend.
        // Fitting the bars keeps the first and last bars inside the x range.
        barChartManaCost.getDescription().setEnabled(false);
        barChartManaCost.setDrawGridBackground(false);
        barChartManaCost.setDrawBarShadow(false);
        barChartManaCost.setFitBars(true);
        barChartManaCost.getAxisRight().setEnabled(false);
        barChartManaCost.getAxisLeft().setEnabled(false);
        barChartRarity.getXAxis().setGranularity(1.0f);
        barChartManaCost.getXAxis().setValueFormatter(new IndexAxisValueFormatter(mLabelsCmc));
        barChartManaCost.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        barChartManaCost.getXAxis().setTextColor(Color.WHITE);
        barChartManaCost.getXAxis().setTextSize(15f);
        barChartManaCost.getLegend().setEnabled(false);
        barChartManaCost.getXAxis().setDrawAxisLine(false);
        barChartManaCost.getXAxis().setDrawGridLines(false);
        // Offsets in pixels reserve 40 at the top and 60 at the bottom, leaving room for the
        // labels on the bottom axis.
        barChartManaCost.setViewPortOffsets(0f, 40f, 0f, 60f);
        barChartManaCost.setData(generateBarDataCMC(position));
        // postInvalidate requests a redraw with the new data, then touch, pinch and double-tap
        // zoom are turned off so the chart only displays.
        barChartManaCost.postInvalidate();
        barChartManaCost.setTouchEnabled(false);
        barChartManaCost.setPinchZoom(false);
        barChartManaCost.setDoubleTapToZoomEnabled(false);
    }

    /**
     * Configured like the mana cost chart. Its x labels come from a three-entry array, one label
     * per bar that generateBarDataType produces, and the bottom offset of 200 leaves more room
     * below the bars.
     */
    private void barChartType(int position) {
        barChartType.getDescription().setEnabled(false);
        barChartType.setDrawGridBackground(false);
        barChartType.setDrawBarShadow(false);
        barChartType.setFitBars(true);
        barChartType.getAxisRight().setEnabled(false);
        barChartType.getAxisLeft().setEnabled(false);
        barChartRarity.getXAxis().setGranularity(1.0f);
        barChartType.getXAxis().setValueFormatter(new IndexAxisValueFormatter(mLabelsTypeYugioh));
        barChartType.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        barChartType.getXAxis().setTextColor(Color.WHITE);
        barChartType.getLegend().setEnabled(false);
        barChartType.getXAxis().setDrawAxisLine(false);
        barChartType.getXAxis().setDrawGridLines(false);
        barChartType.setViewPortOffsets(0f, 50f, 0f, 200f);
        barChartType.setData(generateBarDataType(position));
        barChartType.postInvalidate();
        barChartType.setTouchEnabled(false);
        barChartType.setPinchZoom(false);
        barChartType.setDoubleTapToZoomEnabled(false);
    }

    /**
     * Same setup as the other bar charts, with four rarity labels and equal 50-pixel offsets above
     * and below.
     */
    private void barChartRarity(int position) {
        barChartRarity.getDescription().setEnabled(false);
        barChartRarity.setDrawGridBackground(false);
        barChartRarity.setDrawBarShadow(false);
        barChartRarity.setFitBars(true);
        barChartRarity.getAxisRight().setEnabled(false);
        barChartRarity.getAxisLeft().setEnabled(false);
        barChartRarity.getXAxis().setGranularity(1.0f);
        barChartRarity.getXAxis().setValueFormatter(new IndexAxisValueFormatter(mLabelsRarity));
        barChartRarity.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        barChartRarity.getXAxis().setTextColor(Color.WHITE);
        barChartRarity.getLegend().setEnabled(false);
        barChartRarity.getXAxis().setDrawAxisLine(false);
        barChartRarity.getXAxis().setDrawGridLines(false);
        barChartRarity.setViewPortOffsets(0f, 50f, 0f, 50f);
        barChartRarity.setData(generateBarDataRarity(position));
        barChartRarity.postInvalidate();
        barChartRarity.setTouchEnabled(false);
        barChartRarity.setPinchZoom(false);
        barChartRarity.setDoubleTapToZoomEnabled(false);
    }

    private void pieGraphMana(int position) {
        // The hole covers 35 percent of the radius and the translucent ring reaches 40 percent,
        // both colored from the window background colors.
        pieChart.setHoleRadius(35f);
        pieChart.setTransparentCircleRadius(40f);
        pieChart.setHoleColor(getResources().getColor(R.color.colorWindowBackground));
        pieChart.setTransparentCircleColor(getResources().getColor(R.color.colorWindowBackgroundTransparent));
        pieChart.getLegend().setEnabled(false);
        pieChart.getDescription().setEnabled(false);
        pieChart.setData(generatePieDataMana(position));
        // Runs one 300 ms spin from 0 to -180 degrees; user rotation and touch are disabled, so
        // only this animation turns the chart.
        pieChart.spin(300, 0, -180f, Easing.EaseInOutQuad);
        pieChart.setRotationEnabled(false);
        pieChart.setTouchEnabled(false);

        // The five count texts read the same getters as the pie slices, truncated to int, so each
        // text matches its slice; a white count of 4.0 shows "4".
        String white = String.valueOf(wrappers.get(position).obj.getWhiteCostCount().intValue());
        String blue = String.valueOf(wrappers.get(position).obj.getBlueCostCount().intValue());
        String black = String.valueOf(wrappers.get(position).obj.getBlackCostCount().intValue());
        String red = String.valueOf(wrappers.get(position).obj.getRedCostCount().intValue());
        String green = String.valueOf(wrappers.get(position).obj.getGreenCostCount().intValue());

        tv_whitecost_count.setText(white);
        tv_bluecost_count.setText(blue);
        tv_blackcost_count.setText(black);
        tv_redcost_count.setText(red);
        tv_greencost_count.setText(green);
    }

    protected PieData generatePieDataMana(int position) {

        ArrayList<PieEntry> entries1 = new ArrayList<>();
        // Five slices in a fixed order, colored by index from the IconHelper color list, so the
        // first color goes to the white count slice. Empty labels keep slice names off the chart.
        entries1.add(new PieEntry(wrappers.get(position).obj.getWhiteCostCount().intValue(), ""));
        entries1.add(new PieEntry(wrappers.get(position).obj.getBlueCostCount().intValue(), ""));
        entries1.add(new PieEntry(wrappers.get(position).obj.getBlackCostCount().intValue(), ""));
        entries1.add(new PieEntry(wrappers.get(position).obj.getRedCostCount().intValue(), ""));
        entries1.add(new PieEntry(wrappers.get(position).obj.getGreenCostCount().intValue(), ""));

        PieDataSet ds1 = new PieDataSet(entries1, null);
        ds1.setColors(IconHelper.getInstance().MTG_COLORS);
        ds1.setSliceSpace(2f);
        ds1.setValueTextColor(Color.WHITE);
        ds1.setValueTextSize(12f);
        // Values are not drawn, so the formatter below matters only if drawing is turned on. It
        // would then print whole numbers and blank out empty slices: 3.0 gives "3" and 0 gives "".
        ds1.setDrawValues(false);
        ds1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value > 0) return String.valueOf((int) value);
                else return "";
            }
        });
        return new PieData(ds1);
    }

    protected BarData generateBarDataCMC(int position) {

        // One data set of eight bars at x 0 to 7, matching mLabelsCmc; the last bar carries the
        // 7-and-above count.
        ArrayList<IBarDataSet> sets = new ArrayList<>();
        ArrayList<BarEntry> entries1 = new ArrayList<>();
        entries1.add(new BarEntry(0, wrappers.get(position).obj.getCmc0().intValue()));
        entries1.add(new BarEntry(1, wrappers.get(position).obj.getCmc1().intValue()));
        entries1.add(new BarEntry(2, wrappers.get(position).obj.getCmc2().intValue()));
        entries1.add(new BarEntry(3, wrappers.get(position).obj.getCmc3().intValue()));
        entries1.add(new BarEntry(4, wrappers.get(position).obj.getCmc4().intValue()));
        entries1.add(new BarEntry(5, wrappers.get(position).obj.getCmc5().intValue()));
        entries1.add(new BarEntry(6, wrappers.get(position).obj.getCmc6().intValue()));
        entries1.add(new BarEntry(7, wrappers.get(position).obj.getCmc7plus().intValue()));

        BarDataSet ds1 = new BarDataSet(entries1, null);
        // Prints bar values as whole numbers by truncation, so 5.0 becomes "5".
        ds1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });
        ds1.setColors(new int[]{getResources().getColor(R.color.colorAccent)});
        ds1.setValueTextColor(Color.WHITE);
        ds1.setValueTextSize(12f);
        sets.add(ds1);

        return new BarData(sets);
    }

    protected BarData generateBarDataType(int position) {
        // Three bars at x 0 to 2, one for each label in the array that barChartType sets.
        ArrayList<IBarDataSet> sets = new ArrayList<>();
        ArrayList<BarEntry> entries1 = new ArrayList<>();
        entries1.add(new BarEntry(0, wrappers.get(position).obj.getCreatureCount().intValue()));
        entries1.add(new BarEntry(1, wrappers.get(position).obj.getSorceryCount().intValue()));
        entries1.add(new BarEntry(2, wrappers.get(position).obj.getEnchantmentCount().intValue()));


        BarDataSet ds1 = new BarDataSet(entries1, null);
        ds1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });
        ds1.setColors(new int[]{getResources().getColor(R.color.colorAccent)});
        ds1.setValueTextColor(Color.WHITE);
        ds1.setValueTextSize(12f);
        sets.add(ds1);

        return new BarData(sets);
    }

    protected BarData generateBarDataRarity(int position) {

        ArrayList<IBarDataSet> sets = new ArrayList<>();
        ArrayList<BarEntry> entries1 = new ArrayList<>();
        // Four bars at x 0 to 3, in the order of mLabelsRarity and MTG_RARITY_COLORS.
        entries1.add(new BarEntry(0, wrappers.get(position).obj.getCommonCount().intValue()));
        entries1.add(new BarEntry(1, wrappers.get(position).obj.getUncommonCount().intValue()));
        entries1.add(new BarEntry(2, wrappers.get(position).obj.getRareCount().intValue()));
        entries1.add(new BarEntry(3, wrappers.get(position).obj.getMythicCount().intValue()));

        BarDataSet ds1 = new BarDataSet(entries1, null);
        ds1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });
        ds1.setColors(new int[]{getResources().getColor(R.color.colorAccent)});
        ds1.setValueTextColor(Color.WHITE);
        ds1.setValueTextSize(12f);
        sets.add(ds1);

        // This call replaces the single accent color set above, so the bars take the four rarity
        // colors by index.
        ds1.setColors(MTG_RARITY_COLORS);

        return new BarData(sets);
    }

    // OnResume
    @Override
    public void onResume() {
        // Requests the deck list each time the fragment resumes, so returning to the screen
        // reloads the carousel through the event handler.
        super.onResume();
        sendGetDashboardDecksAction();
    }

    // events
    @Override
    public void HandleOnDashboardDecksEvent(OnDashboardDecksEvent event) {
        LogHelper.getInstance().debug(TAG, "OnDashboardDecksEvent");
        // A new list is built each time, one wrapper per model in event order. An empty model list
        // gives an empty carousel and no details.
        wrappers = new ArrayList<>();
        for (DashboardDeckLayoutModel model : event.getFolders()) {
            wrappers.add(new DashboardDeckWrapper(model));
        }

        mAdapter.updateDataSet(wrappers);

        nsDashboard.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        // Notified after updateDataSet so the adapter redraws every item; the saved position is
        // restored only after that, once items exist.
        mAdapter.notifyDataSetChanged();
        scrollToPosition();
    }

    @Override
    public void HandleOnErrorEvent(OnErrorEvent event) {
    }
}
