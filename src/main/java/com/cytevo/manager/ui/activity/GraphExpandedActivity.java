/*
 * Builds its layout in code, with a title, a subtitle and a line chart filling the remaining
 * height. When the Intent carries a price history and a market name, it plots up to three price
 * series over that history. onCreate reads the extras and builds the views. showGraph maps the
 * market to the history's price columns, turns each parsable date into an x-axis label, collects
 * one series per column and appends the latest value of the third series to the subtitle. Entries
 * whose date fails to parse are reported as non-fatal and left out entirely.
 */
package com.cytevo.manager.ui.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.cytevo.appbase.helper.StringHelper;
import com.cytevo.manager.R;
import com.cytevo.manager.business.model.PriceHistoryModel;
import com.cytevo.manager.helper.FirebaseCrashlyticsHelper;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Full-screen price chart of one card printing, opened from the prices list with the cached
 * price history and the market's column titles as Intent extras.
 */
public class GraphExpandedActivity extends AppCompatActivity
{
	/**
	 * Uses the default locale and must match the history's date strings exactly; any entry it
	 * cannot parse is skipped in showGraph.
	 */
	private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
	/**
	 * Day and month formats make the x-axis label: a day of "05" is parsed to the int 5, so the
	 * label reads "5" plus the month abbreviation passed through StringHelper.getPascalCaseName.
	 */
	private final SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
	private final SimpleDateFormat monthNameFormat = new SimpleDateFormat("MMM", Locale.US);

	@Override
	@SuppressWarnings("unchecked")
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Null when the extra is absent; the cast is unchecked, so the extra must hold an
		// ArrayList of PriceHistoryModel.
		ArrayList<PriceHistoryModel> data = (ArrayList<PriceHistoryModel>) getIntent().getSerializableExtra("graphArray");
		String market = getIntent().getStringExtra("currentMarket");
		String currency = getIntent().getStringExtra("currency");

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(this);
		title.setText(getIntent().getStringExtra("cardName"));
		title.setTextSize(20);
		TextView subtitle = new TextView(this);
		subtitle.setText(getIntent().getStringExtra("cardType"));
		LineChart lineChart = new LineChart(this);
		root.addView(title);
		root.addView(subtitle);
		// Height 0 with weight 1 lets the chart take all vertical space left below the two text
		// views.
		root.addView(lineChart, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
		setContentView(root);

		lineChart.getDescription().setEnabled(false);
		// Set before the null check so the no-data text is coloured even when onCreate returns
		// early.
		lineChart.setNoDataTextColor(ContextCompat.getColor(this, R.color.colorAccent));
		// The history is still null when the list had not finished loading it; the chart then
		// shows its no-data text.
		if (data == null || market == null)
		{
			return;
		}
		showGraph(lineChart, data, market, subtitle, currency);
	}

	/**
	 * Charts the whole history, oldest entry first, with the columns of the printing the chart
	 * was opened from (isNormal: the first) in the same order as the small chart of the prices list.
	 */
	private void showGraph(LineChart lineChart, List<PriceHistoryModel> data, String market, TextView subtitle, String currency)
	{
		// Missing extra counts as the first printing.
		boolean isNormal = getIntent().getBooleanExtra("isNormal", true);
		String[] columns;
		switch (market)
		{
			case "tcgplayer":
				columns = isNormal ? new String[] {"price0", "price1", "price2"} : new String[] {"price3", "price4", "price5"};
				break;
			case "mkm":
				columns = isNormal ? new String[] {"price1", "price0", "price2"} : new String[] {"price5", "price4", "price6"};
				break;
			case "cardkingdom":
				// Two-price markets have no first column, so series 0 stays empty and is never
				// drawn.
				columns = isNormal ? new String[] {null, "price0", "price1"} : new String[] {null, "price2", "price3"};
				break;
			case "mtgmint":
				columns = isNormal ? new String[] {null, "price0", "price2"} : new String[] {null, "price1", "price3"};
				break;
			// An unknown market returns before any data is set, so the chart keeps its no-data
			// text and the subtitle stays unchanged.
			default:
				return;
		}
		List<List<Entry>> series = new ArrayList<>();
		for (int s = 0; s < 3; s++)
		{
			series.add(new ArrayList<>());
		}
		final ArrayList<String> xValue = new ArrayList<>();
		// Counts only entries whose date parsed, so x positions stay contiguous and each equals
		// that point's index in xValue.
		int increment = 0;
		// Walks backwards, so the last list entry gets x = 0.
		for (int i = data.size() - 1; i >= 0; i--)
		{
			PriceHistoryModel item = data.get(i);
			try
			{
				Date date = this.dateFormat.parse(item.getDate());
				xValue.add(Integer.parseInt(this.dayFormat.format(date)) + " "
						+ StringHelper.getPascalCaseName(this.monthNameFormat.format(date)));
			}
			catch (ParseException e)
			{
				FirebaseCrashlyticsHelper.nonFatalException(e);
				// Skips before increment++, so a bad entry uses neither a label nor an x slot.
				continue;
			}
			for (int s = 0; s < 3; s++)
			{
				// indexOf gives -1 for a column the entry lacks; that, an out-of-range index or a
				// null price leaves a gap in that series only, while the x slot is still used.
				int index = columns[s] == null ? -1 : item.getColumnPrices().indexOf(columns[s]);
				if (index >= 0 && index < item.getPrices().size() && item.getPrices().get(index) != null)
				{
					// Stored prices are in hundredths: 1250 becomes 12.5.
					series.get(s).add(new Entry((float) increment, (float) item.getPrices().get(index) / 100));
				}
			}
			increment++;
		}
		// The latest price of the last column (market, trend) in the currency format of the prices list.
		List<Entry> latest = series.get(2);
		if (currency != null && !latest.isEmpty())
		{
			// currency is used as the format pattern with the float price: a pattern of "$%.2f"
			// and 12.5 give "$12.50".
			subtitle.append(" (" + String.format(currency, latest.get(latest.size() - 1).getY()) + ")");
		}

		lineChart.getXAxis().setValueFormatter(new ValueFormatter()
		{
			@Override
			public String getFormattedValue(float value)
			{
				// The axis value is truncated to an index into xValue; positions outside it get an
				// empty label.
				int index = (int) value;
				return index >= 0 && index < xValue.size() ? xValue.get(index) : "";
			}
		});

		String[] titles = {getIntent().getStringExtra("Price1Title"), getIntent().getStringExtra("Price2Title"), getIntent().getStringExtra("Price3Title")};
		// The two-price markets leave the first column empty, so their titles start one series later.
		int titleOffset = columns[0] == null ? 1 : 0;
		// Colours are chosen by series index, not by title.
		int[] colors = {R.color.market_green, R.color.market_blue, R.color.market_red};
		LineData lineData = new LineData();
		for (int s = 0; s < 3; s++)
		{
			// Empty series are skipped so they add neither a line nor a legend entry.
			if (series.get(s).isEmpty())
			{
				continue;
			}
			// With offset 1, series 1 gets Price1Title and series 2 gets Price2Title, and
			// Price3Title is not used; a missing title becomes an empty label.
			String label = s - titleOffset >= 0 ? titles[s - titleOffset] : "";
			LineDataSet dataSet = new LineDataSet(series.get(s), label != null ? label : "");
			int color = ContextCompat.getColor(this, colors[s]);
			dataSet.setLineWidth(1.2f);
			dataSet.setValueTextSize(9);
			dataSet.setValueTextColor(color);
			dataSet.setColor(color);
			dataSet.setCircleColor(color);
			dataSet.setCircleHoleColor(color);
			lineData.addDataSet(dataSet);
		}
		lineChart.setData(lineData);
		lineChart.invalidate();
	}
}
