/*
 * Shows per-folder inventory statistics as a horizontal, snapping carousel with a details panel
 * below it. onResume requests the folder dashboard. HandleOnDashboardFoldersEvent wraps each
 * returned folder, feeds the adapter and scrolls to the position saved under DASHBOARD_SCROLL.
 * Scrolling then drives the details: the scroll listener finds the centred item and, when its
 * position changes, showDetails fills the count, value and win texts and showGraphs redraws the
 * type bar chart. The wrappers list is shared state that every detail and chart method indexes by
 * carousel position, so it must be filled before a scroll event reaches showDetails.
 */
package com.cytevo.manager.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevo.appbase.eventbus.event.OnErrorEvent;
import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.appbase.helper.PreferencesHelper;
import com.cytevo.manager.Constants;
import com.cytevo.manager.R;
import com.cytevo.manager.business.event.OnDashboardFoldersEvent;
import com.cytevo.manager.business.model.DashboardFolderLayoutModel;
import com.cytevo.manager.helper.IconHelper;
import com.cytevo.manager.helper.ManagerPreferencesHelper;
import com.cytevo.manager.helper.PriceHelper;
import com.cytevo.manager.ui.adapter.DashboardInventoryAdapter;
import com.cytevo.manager.ui.adapter.wrapper.DashboardInventoryWrapper;
import com.cytevo.manager.ui.controller.CenterZoomLayoutManager;
import com.cytevo.manager.ui.fragment.generated.DashboardFolderFragmentGenerated;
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

/**
 * SetTextI18n is suppressed for the numeric and formatted texts set in showDetails and
 * pieGraphMana.
 */
@SuppressLint("SetTextI18n")
public class DashboardFolderFragment extends DashboardFolderFragmentGenerated {

    public static final String TAG = "DashboardFolderFragment";

    private NestedScrollView nsDashboard;
    private RecyclerView rvDashboard;
    private ProgressBar progressBar;
    private DashboardInventoryAdapter mAdapter;
    private CenterZoomLayoutManager centerZoomLayoutManager;
    /**
     * Position of the item last shown in the details panel. -1 means nothing has been shown yet,
     * so the first centred item, even at position 0, triggers showDetails.
     */
    private int carouselPosition = -1;
    /**
     * Replaced by a new list on each dashboard event and handed to the adapter. It is null until
     * the first event arrives.
     */
    private List<DashboardInventoryWrapper> wrappers;

    /**
     * Read once in setup from the marketplace preference and used as a String.format pattern for
     * money values, so a changed preference shows only after setup runs again.
     */
    private String currentCurrency;

    private TextView tvCardNumber, tvInvestedValue, tvCurrentValue, tvWinPercentage, tvRarityLabel, tvManaCostLabel, tvPieLabel;
    private TextView tv_whitecost_count, tv_bluecost_count, tv_blackcost_count, tv_redcost_count, tv_greencost_count;
    private PieChart pieChart;
    private BarChart barChartManaCost, barChartType, barChartRarity;

    public static DashboardFolderFragment newInstance() {
        return new DashboardFolderFragment();
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);

        getBottomNavigationView().setVisibility(View.GONE);

        nsDashboard = getView().findViewById(R.id.ns_dashboard_folder);
        progressBar = getView().findViewById(R.id.progressBar);

        currentCurrency = ManagerPreferencesHelper.getInstance().getMarketplaceCurrency();

        //TextView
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

        // char type invisible for yugioh
        barChartRarity.setVisibility(View.GONE);
        // Together with the rarity chart above, the mana cost chart, the pie chart and their
        // labels are hidden. Only the type bar chart is left, which is the one showGraphs fills.
        barChartManaCost.setVisibility(View.GONE);
        pieChart.setVisibility(View.GONE);
        tvPieLabel.setVisibility(View.GONE);
        tvManaCostLabel.setVisibility(View.GONE);
        tvRarityLabel.setVisibility(View.GONE);

        // Runs after all views are bound, because the scroll listener it installs calls
        // showDetails, which writes to them.
        setupRecyclerView();
    }

    /**
     * Builds the carousel. LinearSnapHelper settles one item in the centre after a fling,
     * CenterZoomLayoutManager lays the items out horizontally, and an empty adapter is attached
     * now so later data only needs updateDataSet.
     */
    private void setupRecyclerView() {
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        rvDashboard = getView().findViewById(R.id.rv_dashboard);
        snapHelper.attachToRecyclerView(rvDashboard);

        centerZoomLayoutManager = new CenterZoomLayoutManager(getAppCompatActivity(), LinearLayoutManager.HORIZONTAL, false, true);
        mAdapter = new DashboardInventoryAdapter();

        rvDashboard.setLayoutManager(centerZoomLayoutManager);
        rvDashboard.setAdapter(mAdapter);

        rvDashboard.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // This can return null when no child is laid out, for example with an empty list.
                // In that case there is no centred item to show.
                View centerView = snapHelper.findSnapView(centerZoomLayoutManager);
                if (centerView == null) {
                    return;
                }
                // Example: carouselPosition is 2 and a scroll centres item 3, so showDetails(3)
                // runs. Further callbacks while item 3 stays centred do nothing, which limits text
                // and chart redraws to one per change of item.
                int pos = centerZoomLayoutManager.getPosition(centerView);
                if (pos != carouselPosition) {
                    carouselPosition = pos;
                    showDetails(carouselPosition);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * Restores the carousel to the index stored under DASHBOARD_SCROLL, or 0 if nothing is stored.
     * scrollToPosition jumps at once, and the posted smooth scroll runs on a later message-loop
     * pass. The scrolling triggers onScrolled, which fills the details panel for the centred item.
     */
    private void scrollToPosition() {
        int position = PreferencesHelper.getPreferences(getAppCompatActivity(), Constants.DASHBOARD_SCROLL, 0);

        rvDashboard.post(() -> rvDashboard.smoothScrollToPosition(position));
        rvDashboard.scrollToPosition(position);
    }

    /**
     * Fills the summary texts for the folder at this position in wrappers. Values are cast to
     * float before formatting. The current value and the win percentage share one colour from
     * PriceHelper.getTextColor, which is given both invested and current, so both texts follow the
     * same comparison.
     */
    private void showDetails(int position) {
        tvCardNumber.setText(String.valueOf(wrappers.get(position).obj.getFolderLayout().getCardQuantity()));

        float invested = (float) wrappers.get(position).obj.getFolderLayout().getInvestedValue();
        // currentCurrency is applied as the format pattern, so it must hold one conversion that
        // accepts a float, such as %.2f.
        tvInvestedValue.setText(String.format(currentCurrency, invested));

        float current = (float) wrappers.get(position).obj.getFolderLayout().getCurrentValue();
        tvCurrentValue.setText(String.format(currentCurrency, current));
        @ColorInt int color = PriceHelper.getTextColor(getContext(), invested, current);
        tvCurrentValue.setTextColor(color);

        float win = (float) wrappers.get(position).obj.getFolderLayout().getWinValue();
        String preset = PriceHelper.getPercentageString(getContext(), win);
        tvWinPercentage.setText(preset);
        tvWinPercentage.setTextColor(color);

        showGraphs(position);
    }

    /**
     * Only the type chart is redrawn on each carousel change, matching the visibility set in
     * setup.
     */
    private void showGraphs(int position) {
        barChartType(position);
    }

    //region Bar Chart CMC

    private void barChartManaCost(int position) {
        // Styles the chart as bare bars with only bottom category labels, then sets the data for
        // the folder at this position. generateBarDataCMC gives eight bars at x 0 to 7, which line
        // up with the eight entries of mLabelsCmc.
        barChartManaCost.getDescription().setEnabled(false);
        barChartManaCost.setDrawGridBackground(false);
        barChartManaCost.setDrawBarShadow(false);
        barChartManaCost.setFitBars(true);
        barChartManaCost.getAxisRight().setEnabled(false);
        barChartManaCost.getAxisLeft().setEnabled(false);

        // Granularity 1 keeps one x label per integer index, so IndexAxisValueFormatter maps x 3
        // to mLabelsCmc[3] and never labels fractional positions.
        barChartManaCost.getXAxis().setGranularity(1f);
        barChartManaCost.getXAxis().setValueFormatter(new IndexAxisValueFormatter(mLabelsCmc));
        barChartManaCost.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        barChartManaCost.getXAxis().setTextColor(Color.WHITE);
        barChartManaCost.getXAxis().setTextSize(15);
        barChartManaCost.getLegend().setEnabled(false);

        barChartManaCost.getXAxis().setDrawAxisLine(false);
        barChartManaCost.getXAxis().setDrawGridLines(false);

        // Fixed offsets (left, top, right, bottom) in pixels replace the automatic ones, leaving
        // 40 above and 60 below the bars, where the value and axis labels are drawn.
        barChartManaCost.setViewPortOffsets(0f, 40, 0f, 60);

        // set data
        barChartManaCost.setData(generateBarDataCMC(position));
        // Schedules a redraw so the new data appears. postInvalidate may also be called off the UI
        // thread.
        barChartManaCost.postInvalidate();

        // Touch, pinch and double-tap zoom are all turned off, so the chart is display only.
        barChartManaCost.setTouchEnabled(false);
        barChartManaCost.setPinchZoom(false);
        barChartManaCost.setDoubleTapToZoomEnabled(false);
    }

    /**
     * Index i labels the bar at x i. The last bucket covers costs of 7 and above.
     */
    private final String[] mLabelsCmc = new String[]{"0", "1", "2", "3", "4", "5", "6", "7+"};

    //endregion

    //region BarChart Type

    private void barChartType(int position) {
        // Uses the same styling as the mana cost chart, with the three-entry mLabelsTypeYugioh
        // array. generateBarDataType supplies bars at x 0, 1 and 2, so each bar gets one label.
        barChartType.getDescription().setEnabled(false);
        barChartType.setDrawGridBackground(false);
        barChartType.setDrawBarShadow(false);
        barChartType.setFitBars(true);
        barChartType.getAxisRight().setEnabled(false);
        barChartType.getAxisLeft().setEnabled(false);

        barChartType.getXAxis().setGranularity(1f);
        barChartType.getXAxis().setValueFormatter(new IndexAxisValueFormatter(mLabelsTypeYugioh));
        barChartType.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        barChartType.getXAxis().setTextColor(Color.WHITE);
        barChartType.getLegend().setEnabled(false);

        barChartType.getXAxis().setDrawAxisLine(false);
        barChartType.getXAxis().setDrawGridLines(false);

        // The bottom offset of 200 px is larger than the 60 and 50 used by the other charts, and
        // no axis text size is set here.
        barChartType.setViewPortOffsets(0f, 50, 0f, 200);

        // set data
        barChartType.setData(generateBarDataType(position));
        barChartType.postInvalidate();

        barChartType.setTouchEnabled(false);
        barChartType.setPinchZoom(false);
        barChartType.setDoubleTapToZoomEnabled(false);
    }

    private final String[] mLabelsType = new String[]{"Creature", "Planeswalker", "Instant", "Sorcery", "Artifact", "Enchantment",
            "Tribal", "Land"};
    /**
     * Used as the type chart's x labels. Its three entries match the three bars built by
     * generateBarDataType.
     */
    private final String[] mLabelsTypeYugioh = new String[]{"Monster", "Spell", "Trap"};

    //endregion BarChart Type

    //region BarChart Rarity

    private void barChartRarity(int position) {
        // Uses the same styling as the other charts, with 50 px above and below.
        // generateBarDataRarity supplies four bars at x 0 to 3, which match mLabelsRarity.
        barChartRarity.getDescription().setEnabled(false);
        barChartRarity.setDrawGridBackground(false);
        barChartRarity.setDrawBarShadow(false);
        barChartRarity.setFitBars(true);
        barChartRarity.getAxisRight().setEnabled(false);
        barChartRarity.getAxisLeft().setEnabled(false);

        barChartRarity.getXAxis().setGranularity(1f);
        barChartRarity.getXAxis().setValueFormatter(new IndexAxisValueFormatter(mLabelsRarity));
        barChartRarity.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        barChartRarity.getXAxis().setTextColor(Color.WHITE);
        barChartRarity.getLegend().setEnabled(false);

        barChartRarity.getXAxis().setDrawAxisLine(false);
        barChartRarity.getXAxis().setDrawGridLines(false);

        barChartRarity.setViewPortOffsets(0f, 50, 0f, 50);

        // set data
        barChartRarity.setData(generateBarDataRarity(position));
        barChartRarity.postInvalidate();

        barChartRarity.setTouchEnabled(false);
        barChartRarity.setPinchZoom(false);
        barChartRarity.setDoubleTapToZoomEnabled(false);
    }

    private final String[] mLabelsRarity = new String[]{"Common", "Uncommon", "Rare", "Mythic"};
    /**
     * One colour per rarity, in the same order as mLabelsRarity, so bar i takes colour i.
     */
    private int[] MTG_RARITY_COLORS = new int[]{
            Color.parseColor("#e3e3e3"),    // Common
            Color.parseColor("#9bd4ea"),    // Uncommon
            Color.parseColor("#FFD479"),    // Rare
            Color.parseColor("#fd5f0a"),    // Mythic
    };

    //endregion

    //region Pie Mana Cost Graph

    private void pieGraphMana(int position) {
        // Draws five colour slices from the folder's cost counts and writes the same counts, as
        // integers, into the five count texts. The hole and the translucent ring take the window
        // background colours.
        pieChart.setHoleRadius(35f);
        pieChart.setTransparentCircleRadius(40f);
        pieChart.setHoleColor(getResources().getColor(R.color.colorWindowBackground));
        pieChart.setTransparentCircleColor(getResources().getColor(R.color.colorWindowBackgroundTransparent));
        pieChart.getLegend().setEnabled(false);
        pieChart.getDescription().setEnabled(false);

        pieChart.setData(generatePieDataMana(position));
        // Animates the chart from 0 to -180 degrees over 300 ms with ease-in-out. It is called
        // after setData so the new slices take part.
        pieChart.spin(300, 0, -180, Easing.EaseInOutQuad);
        pieChart.setRotationEnabled(false);

        pieChart.setTouchEnabled(false);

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

    /**
     * Builds five entries in the order white, blue, black, red, green. Colours come from
     * IconHelper's MTG_COLORS by index, so that array must follow the same order. Values are not
     * drawn because of setDrawValues(false). The formatter, which would print 3 as "3" and 0 as an
     * empty string, only applies if values are turned on.
     */
    protected PieData generatePieDataMana(int position) {
        ArrayList<PieEntry> entries = new ArrayList<>();

        entries.add(new PieEntry(wrappers.get(position).obj.getWhiteCostCount().intValue(), ""));
        entries.add(new PieEntry(wrappers.get(position).obj.getBlueCostCount().intValue(), ""));
        entries.add(new PieEntry(wrappers.get(position).obj.getBlackCostCount().intValue(), ""));
        entries.add(new PieEntry(wrappers.get(position).obj.getRedCostCount().intValue(), ""));
        entries.add(new PieEntry(wrappers.get(position).obj.getGreenCostCount().intValue(), ""));

        PieDataSet dataSet = new PieDataSet(entries, null);

        dataSet.setColors(IconHelper.getInstance().MTG_COLORS);
        dataSet.setSliceSpace(2f);
        dataSet.setValueTextColor(Color.WHITE);
        dataSet.setValueTextSize(12f);
        dataSet.setDrawValues(false);
        dataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value > 0)
                    return String.valueOf((int) value);
                return "";
            }
        });

        return new PieData(dataSet);
    }

    /**
     * Builds one data set with a bar per cost bucket. Each count is truncated with intValue before
     * it becomes the bar's y value. The formatter prints a value as its integer part, so 4.0 shows
     * as 4.
     */
    protected BarData generateBarDataCMC(int position) {
        ArrayList<IBarDataSet> sets = new ArrayList<>();
        ArrayList<BarEntry> entries = new ArrayList<>();

        entries.add(new BarEntry(0, wrappers.get(position).obj.getCmc0().intValue()));
        entries.add(new BarEntry(1, wrappers.get(position).obj.getCmc1().intValue()));
        entries.add(new BarEntry(2, wrappers.get(position).obj.getCmc2().intValue()));
        entries.add(new BarEntry(3, wrappers.get(position).obj.getCmc3().intValue()));
        entries.add(new BarEntry(4, wrappers.get(position).obj.getCmc4().intValue()));
        entries.add(new BarEntry(5, wrappers.get(position).obj.getCmc5().intValue()));
        entries.add(new BarEntry(6, wrappers.get(position).obj.getCmc6().intValue()));
        entries.add(new BarEntry(7, wrappers.get(position).obj.getCmc7plus().intValue()));

        BarDataSet d = new BarDataSet(entries, null);
        d.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });

        d.setColors(new int[]{getResources().getColor(R.color.colorAccent)});
        d.setValueTextColor(Color.WHITE);
        d.setValueTextSize(12f);

        sets.add(d);

        return new BarData(sets);
    }

    /**
     * Builds three bars at x 0, 1 and 2 in a single accent-coloured set, with values printed as
     * whole numbers.
     */
    protected BarData generateBarDataType(int position) {
        ArrayList<IBarDataSet> sets = new ArrayList<>();
        ArrayList<BarEntry> entries = new ArrayList<>();

        entries.add(new BarEntry(0, wrappers.get(position).obj.getCreatureCount().intValue()));
        entries.add(new BarEntry(1, wrappers.get(position).obj.getSorceryCount().intValue()));
        entries.add(new BarEntry(2, wrappers.get(position).obj.getEnchantmentCount().intValue()));


        BarDataSet d = new BarDataSet(entries, null);
        d.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });

        d.setColors(new int[]{getResources().getColor(R.color.colorAccent)});
        d.setValueTextColor(Color.WHITE);
        d.setValueTextSize(12f);

        sets.add(d);

        return new BarData(sets);
    }

    /**
     * Builds four bars in rarity order. The accent colour set first is replaced by
     * setColors(MTG_RARITY_COLORS) further down. The set in the list is the same object, so the
     * later call takes effect.
     */
    protected BarData generateBarDataRarity(int position) {
        ArrayList<IBarDataSet> sets = new ArrayList<>();
        ArrayList<BarEntry> entries = new ArrayList<>();

        entries.add(new BarEntry(0, wrappers.get(position).obj.getCommonCount().intValue()));
        entries.add(new BarEntry(1, wrappers.get(position).obj.getUncommonCount().intValue()));
        entries.add(new BarEntry(2, wrappers.get(position).obj.getRareCount().intValue()));
        entries.add(new BarEntry(3, wrappers.get(position).obj.getMythicCount().intValue()));

        BarDataSet d = new BarDataSet(entries, null);
        d.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });

        d.setColors(new int[]{getResources().getColor(R.color.colorAccent)});
        d.setValueTextColor(Color.WHITE);
        d.setValueTextSize(12f);

        sets.add(d);

        d.setColors(MTG_RARITY_COLORS);

        return new BarData(sets);
    }

    //endregion

    //region Override
    @Override
    public void onResume() {
        // Requests folder data on every resume, so returning to the fragment refreshes the
        // carousel through HandleOnDashboardFoldersEvent.
        super.onResume();
        sendGetDashboardFoldersAction();
    }

    @Override
    public void HandleOnErrorEvent(OnErrorEvent event) {
    }

    /**
     * Rebuilds wrappers as a new list with one wrapper per folder, in event order. It hands the
     * list to the adapter, swaps the progress bar for the dashboard, then restores the scroll
     * position. An empty folder list gives an empty carousel, where findSnapView returns null, so
     * showDetails is never reached.
     */
    @Override
    public void HandleOnDashboardFoldersEvent(final OnDashboardFoldersEvent event) {
        LogHelper.getInstance().debug(TAG, "OnDashboardFoldersEvent");

        wrappers = new ArrayList<>();

        for (DashboardFolderLayoutModel folder : event.getFolders()) {
            wrappers.add(new DashboardInventoryWrapper(folder));
        }

        mAdapter.updateDataSet(wrappers);
        nsDashboard.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        mAdapter.notifyDataSetChanged();

        // Scrolling comes last, so the adapter and wrappers already hold the new items when the
        // scroll calls showDetails.
        scrollToPosition();
    }

    //endregion
}
