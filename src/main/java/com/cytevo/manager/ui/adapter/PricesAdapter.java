/*
 * Shows one card's marketplace prices in a RecyclerView: row 0 is a price table and any later rows
 * are price-history line charts, one per printing that has prices. onBindViewHolder fills the
 * price row from the PriceModel given to updateDataSet and, while doing so, recomputes
 * horizontalItemsQuantity, which getItemCount reads, so the number of chart rows follows from the
 * prices just bound. Chart rows fetch history through CardsManager once per expansion name, cache
 * it in savedGraphData, and plot columns chosen by market and by normal versus foil printing. The
 * market and currency pattern are read from preferences when the first holder is created and are
 * then reused by binding and plotting.
 */
package com.cytevo.manager.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevo.appbase.helper.NavigationHelperBase;
import com.cytevo.appbase.helper.StringHelper;
import com.cytevo.manager.Constants;
import com.cytevo.manager.R;
import com.cytevo.manager.business.manager.CardsManager;
import com.cytevo.manager.business.model.PriceHistoryModel;
import com.cytevo.manager.business.model.PriceModel;
import com.cytevo.manager.helper.FirebaseAnalyticsHelper;
import com.cytevo.manager.helper.FirebaseCrashlyticsHelper;
import com.cytevo.manager.helper.ManagerPreferencesHelper;
import com.cytevo.manager.helper.NavigationHelper;
import com.cytevo.manager.listener.GraphFinishedListener;
import com.cytevo.manager.ui.activity.GraphExpandedActivity;
import com.cytevo.manager.ui.controller.ChartValueFormatter;
import com.cytevo.manager.ui.controller.OutlineTextView;
import com.cytevo.manager.utils.FlavorUtilsKt;
import com.cytevo.manager.utils.exceptions.NotRealException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class PricesAdapter extends RecyclerView.Adapter{
    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    private final int PRICES = 0, GRAPH =1;
    /**
     * Row count before any cap: 1 for the price row plus 1 for each printing with a nonzero price.
     * It is reset and rebuilt on every bind of the price row.
     */
    private int horizontalItemsQuantity = 1;
    /**
     * Set to true only by the default-flavor branch of the price binding. After that getItemCount
     * stops capping the count at 2.
     */
    private boolean forceHorizontalItems = false;

    /**
     * Card whose prices and charts are shown. Binding reads it without a null check, so
     * updateDataSet must be called before the list lays out rows.
     */
    private PriceModel price;
    /**
     * Keyed by expansion name, so both chart rows share one history list and each picks its own
     * columns. Entries are added only when a fetch returns.
     */
    private HashMap<String, ArrayList<PriceHistoryModel>> savedGraphData;         //will save graph data for each expansions
    /**
     * Parses the history entries' timestamps, such as "2021-03-04T10:00:00", in the default time
     * zone.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    /**
     * US locale keeps the month abbreviation in English, for example "Mar", whatever the device
     * language is.
     */
    private SimpleDateFormat monthNameFormat = new SimpleDateFormat("MMM", Locale.US);
    /**
     * Two-digit day of month, parsed back to an int so that "04" becomes 4 in the x labels.
     */
    private SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
    /**
     * currentCurrency is used as a String.format pattern with the price as its one argument. The
     * Price titles and LabelTitletype are set while binding the price row and forwarded to
     * GraphExpandedActivity when a chart is tapped.
     */
    private String currentCurrency = null, currentMarket = null, LabelTitletype = null, Price1Title = "",Price2Title = "",Price3Title="";

    public PricesAdapter() {
        // Created once here. updateDataSet clears it, so history cached for the previous card is
        // never reused.
        savedGraphData = new HashMap<>();
    }

    public void updateDataSet(PriceModel data) {
        // Dropping the cache before notifying makes the rebound chart rows fetch history for the
        // new card.
        price = data;
        savedGraphData.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Read lazily, and only once for this adapter's lifetime, so binding can rely on these
        // values: RecyclerView always creates a holder before binding it. Later preference changes
        // are not seen unless a new adapter is made.
        if(currentCurrency == null){
            currentCurrency = ManagerPreferencesHelper.getInstance().getMarketplaceCurrency();
        }
        if(currentMarket == null){
            currentMarket = ManagerPreferencesHelper.getInstance().getMarketplaceLabel();
        }

        switch (viewType){
            case PRICES:
                // Position 0 inflates the price table and every other position inflates a chart,
                // following getItemViewType.
                View viewPrices = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prices, parent, false);
                return new PricesViewHolder(viewPrices);
            case GRAPH:
                View viewGraph = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_graph, parent, false);
                return new GraphViewHolder(viewGraph);
            default:
                return null;
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // With a LinearLayoutManager, children are recycled into the pool when the RecyclerView is
        // detached from its window, rather than kept attached.
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager){
            ((LinearLayoutManager) recyclerView.getLayoutManager()).setRecycleChildrenOnDetach(true);
        }
    }

    @Override
    public void onBindViewHolder(final @NonNull RecyclerView.ViewHolder holder, final int position) {
        // Holders are recycled, so every branch first restores the visibility it may have hidden
        // in an earlier bind.
        switch (holder.getItemViewType()){
            case PRICES:
                final PricesViewHolder pricesHolder = (PricesViewHolder) holder;
                final Context context = pricesHolder.viewContext;
                // The link icon is reset to visible and then hidden for an empty URL. The row
                // stays clickable either way.
                pricesHolder.hyperlinkImage.setVisibility(View.VISIBLE);

                if (StringHelper.isNullOrEmpty(price.getExternalUrl())) {
                    pricesHolder.hyperlinkImage.setVisibility(View.GONE);
                }

                // The analytics event is sent before the URL is checked. A null URL is turned into
                // an exception so it takes the same path as a launch failure: a non-fatal
                // Crashlytics report naming the layoutId, and a toast. FLAG_ACTIVITY_NEW_TASK
                // allows the launch from a context that is not an activity task.
                pricesHolder.rlPrices.setOnClickListener(v -> {
                    try{
                        String urlToUse = price.getExternalUrl();
                        CustomTabsIntent intent = new CustomTabsIntent.Builder().build();
                        intent.intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        FirebaseAnalyticsHelper.sendEventGoToProvider(
                                ManagerPreferencesHelper.getInstance().getMarketplaceLabel(),
                                price.getPhysicalCardId()
                        );

                        if (urlToUse != null) {
                            intent.launchUrl(context, Uri.parse(urlToUse));
                        } else {
                            throw new Exception("No URL found");
                        }
                    } catch (Exception e){
                        FirebaseCrashlyticsHelper.nonFatalException(
                                new NotRealException("Failed to get URL for :: layoutId = " + price.getLayoutId())
                        );
                        Toast.makeText(context, "Failed to open :: " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

                // style
                /**
                 * tvCardExpansionIcon is optional so we either hide it or display it.
                 */
                if (FlavorUtilsKt.isMTG()) {
                    // The MTG flavor draws the expansion symbol as icon-font text: the glyph code
                    // is the text, the rarity colour is the fill, and a radius-4 shadow in the
                    // border colour acts as the outline.
                    pricesHolder.tvCardExpansion.setText(price.getExpansionName());
                    pricesHolder.tvCardExpansionIcon.setText(price.getExpansionIcon().getIconCode());
                    pricesHolder.tvCardExpansionIcon.setTextColor(price.getExpansionIcon().getRarityColor());
                    pricesHolder.tvCardExpansionIcon.setShadowLayer(4, 0, 0, price.getExpansionIcon().getBorderColor());
                }
                // expansion icons are drawables named after the lowercase expansion code
                else if (FlavorUtilsKt.isPokemon()) {
                    // getIdentifier returns 0 when no drawable matches the lowercased code, and
                    // ResourcesCompat.getDrawable then throws. The catch also covers a null
                    // expansion code. In both cases the image falls back to the window background
                    // colour.
                    pricesHolder.tvCardExpansion.setText(price.getExpansionName());
                    try {
                        int id = context.getResources().getIdentifier(
                                price.getExpansionCode().toLowerCase(),
                                "drawable",
                                context.getPackageName()
                        );
                        pricesHolder.ivExpansionPoke.setImageDrawable(
                                ResourcesCompat.getDrawable(context.getResources(), id, null)
                        );
                    } catch (Exception e){
                        pricesHolder.ivExpansionPoke.setImageResource(R.color.colorWindowBackground);
                    }
                }
                // Default display
                else {
                    // This branch lifts the two-row cap in getItemCount, so a third row (a second
                    // chart) can appear. Example: code "ABC" and name "Foo" give "ABC Foo", with
                    // characters 0 to 3 coloured in the mythic rarity colour.
                    forceHorizontalItems = true;
                    pricesHolder.tvCardExpansionIcon.setVisibility(View.INVISIBLE);

                    Spannable wordtoSpan = new SpannableString(price.getExpansionCode() + " " + price.getExpansionName());
                    wordtoSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.rarityMythic)), 0,
                            price.getExpansionCode().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    pricesHolder.tvCardExpansion.setText(wordtoSpan);
                }

                // Card Image
                loadCardImage(context,
                        FirebaseRemoteConfig.getInstance().getString(Constants.REMOTE_CONFIG_IMAGE_URL_SUPER_SMALL_KEY)
                                + price.getLayoutId() + Constants.PNG_EXTENSION, pricesHolder.ivCardImage);

                // Number text comes from the num_str format resource with the card's number string
                // as its argument.
                pricesHolder.tvCardRarity.setText(price.getRarity());
                pricesHolder.tvCardNumber.setText(context.getString(R.string.num_str, price.getNumberStr()));

                // The image tap opens the card image screen in Add mode. navigateCardimage casts
                // the context, so this view must live in an AppCompatActivity.
                pricesHolder.ivCardImage.setOnClickListener(v-> navigateCardimage(context, price.getLayoutId()));

                // cleaning up previous values and hiding some elements
                final int previousItemCount = getItemCount();
                // previousItemCount is captured before this reset so a change in row count can be
                // detected after the prices are processed. Views are reset to VISIBLE here so the
                // hiding below starts from a known state.
                horizontalItemsQuantity = 1;
                pricesHolder.noPriceFound.setVisibility(View.GONE);
                pricesHolder.llprices.setVisibility(View.VISIBLE);
                pricesHolder.tvPrice1Title.setVisibility(View.VISIBLE);
                pricesHolder.tvPrice2Title.setVisibility(View.VISIBLE);
                pricesHolder.tvPrice3Title.setVisibility(View.VISIBLE);
                pricesHolder.tvType1.setVisibility(View.VISIBLE);
                pricesHolder.tvType2.setVisibility(View.VISIBLE);
                pricesHolder.tvPrice1.setVisibility(View.VISIBLE);
                pricesHolder.tvPrice2.setVisibility(View.VISIBLE);
                pricesHolder.tvPrice3.setVisibility(View.VISIBLE);
                pricesHolder.tvPriceFoil1.setVisibility(View.VISIBLE);
                pricesHolder.tvPriceFoil2.setVisibility(View.VISIBLE);
                pricesHolder.tvPriceFoil3.setVisibility(View.VISIBLE);

                // printing labels
                boolean hasLabel1Data = false, hasLabel2Data = false;

                // Label 1 drives the first printing row (tvType1 with tvPrice1-3) and label 2 the
                // second (tvType2 with tvPriceFoil1-3). A null label hides its whole row below.
                if (price.getPrintingLabel1() != null) {
                    hasLabel1Data = true;
                    pricesHolder.tvType1.setText(price.getPrintingLabel1());
                }

                if (price.getPrintingLabel2() != null) {
                    hasLabel2Data = true;
                    pricesHolder.tvType2.setText(price.getPrintingLabel2());
                }

                if (!hasLabel1Data) {
                    pricesHolder.tvType1.setVisibility(View.GONE);
                    pricesHolder.tvPrice1.setVisibility(View.GONE);
                    pricesHolder.tvPrice2.setVisibility(View.GONE);
                    pricesHolder.tvPrice3.setVisibility(View.GONE);
                }
                if (!hasLabel2Data) {
                    pricesHolder.tvType2.setVisibility(View.GONE);
                    pricesHolder.tvPriceFoil1.setVisibility(View.GONE);
                    pricesHolder.tvPriceFoil2.setVisibility(View.GONE);
                    pricesHolder.tvPriceFoil3.setVisibility(View.GONE);
                }

                // With neither label, only the no-price message remains. horizontalItemsQuantity
                // stays 1, so no chart rows follow.
                if (!hasLabel1Data && !hasLabel2Data) {
                    // no price and no label
                    pricesHolder.noPriceFound.setVisibility(View.VISIBLE);
                    pricesHolder.tvPrice1Title.setVisibility(View.GONE);
                    pricesHolder.tvPrice2Title.setVisibility(View.GONE);
                    pricesHolder.tvPrice3Title.setVisibility(View.GONE);
                } else {
                    // formatted prices, "-" when a price is missing
                    String price1 = price.getPriceZero() != 0f ? String.format(currentCurrency, price.getPriceZero()) : "-";
                    // A price of exactly 0f is treated as missing and shown as "-". The later "no
                    // price" checks compare these strings to "-" instead of the raw floats.
                    String price2 = price.getPriceOne() != 0f ? String.format(currentCurrency, price.getPriceOne()) : "-";
                    String price3 = price.getPriceTwo() != 0f ? String.format(currentCurrency, price.getPriceTwo()) : "-";
                    String price4 = price.getPriceThree() != 0f ? String.format(currentCurrency, price.getPriceThree()) : "-";
                    String price5 = price.getPriceFour() != 0f ? String.format(currentCurrency, price.getPriceFour()) : "-";
                    String price6 = price.getPriceFive() != 0f ? String.format(currentCurrency, price.getPriceFive()) : "-";
                    String price7= price.getPriceSix() != 0f ? String.format(currentCurrency, price.getPriceSix()) : "-";

                    // mkm or TCG : if these markets are set we have 3 prices available
                    if (currentMarket.equalsIgnoreCase("mkm") || currentMarket.equalsIgnoreCase("tcgplayer")) {

                        // For "mkm" the slots are reordered: Low shows priceOne, Avg shows
                        // priceZero and Trend shows priceTwo. The second row shows priceFive,
                        // priceFour and priceSix, and priceThree is not displayed. showGraph uses
                        // the same column order for this market.
                        if (currentMarket.equalsIgnoreCase("mkm") ) {
                            // lowest, averageSellPrice, trend
                            pricesHolder.tvPrice1Title.setText(R.string.market_low);
                            // Titles are kept in fields as well as set on the views, because the
                            // chart tap listener forwards them to GraphExpandedActivity.
                            pricesHolder.tvPrice2Title.setText(R.string.market_avg);
                            pricesHolder.tvPrice3Title.setText(R.string.market_trend);
                            pricesHolder.tvPrice1.setText(price2);
                            pricesHolder.tvPrice2.setText(price1);
                            pricesHolder.tvPrice3.setText(price3);
                            pricesHolder.tvPriceFoil1.setText(price6);
                            pricesHolder.tvPriceFoil2.setText(price5);
                            pricesHolder.tvPriceFoil3.setText(price7);
                            Price1Title = context.getString(R.string.market_low);
                            Price2Title = context.getString(R.string.market_avg);
                            Price3Title = context.getString(R.string.market_trend);
                            LabelTitletype = "mkm";

                            // Each printing group with at least one nonzero price adds one chart
                            // row. Example: normal prices present and all foil prices zero gives 1
                            // + 1 = 2 rows.
                            if(price.getPriceZero() != 0f || price.getPriceOne() != 0f || price.getPriceTwo() != 0f)
                                horizontalItemsQuantity++;
                            if(price.getPriceFour() != 0f || price.getPriceFive() != 0f || price.getPriceSix() != 0f)
                                horizontalItemsQuantity++;
                        }

                        if (currentMarket.equalsIgnoreCase("tcgplayer")) {
                            // Low, Mid, Market
                            pricesHolder.tvPrice1Title.setText(R.string.market_low);
                            pricesHolder.tvPrice2Title.setText(R.string.market_mid);
                            pricesHolder.tvPrice3Title.setText(R.string.market_market);
                            // For "tcgplayer" the slots are in order: priceZero to priceTwo for
                            // the first row and priceThree to priceFive for the second. priceSix
                            // is not shown.
                            pricesHolder.tvPrice1.setText(price1);
                            pricesHolder.tvPrice2.setText(price2);
                            pricesHolder.tvPrice3.setText(price3);
                            pricesHolder.tvPriceFoil1.setText(price4);
                            pricesHolder.tvPriceFoil2.setText(price5);
                            pricesHolder.tvPriceFoil3.setText(price6);
                            Price1Title = context.getString(R.string.market_low);
                            Price2Title = context.getString(R.string.market_mid);
                            Price3Title = context.getString(R.string.market_market);
                            LabelTitletype = "tcgplayer";

                            if(price.getPriceZero() != 0f || price.getPriceOne() != 0f || price.getPriceTwo() != 0f)
                                horizontalItemsQuantity++;
                            if(price.getPriceThree() != 0f || price.getPriceFour() != 0f || price.getPriceFive() != 0f)
                                horizontalItemsQuantity++;
                        }

                        // When only one label exists, the message replaces the table if that
                        // label's three values are all "-". The third value of the second row
                        // depends on the market because the two markets map different fields
                        // there.
                        if (!hasLabel1Data || !hasLabel2Data) {
                            if (price2.equals("-") && price1.equals("-") && price3.equals("-") && hasLabel1Data) {
                                pricesHolder.noPriceFound.setVisibility(View.VISIBLE);
                                pricesHolder.llprices.setVisibility(View.GONE);
                            } else if (price6.equals("-") && price5.equals("-") && (currentMarket.equalsIgnoreCase("mkm") ? price7 : price4).equals("-") && hasLabel2Data) {
                                pricesHolder.noPriceFound.setVisibility(View.VISIBLE);
                                pricesHolder.llprices.setVisibility(View.GONE);
                            }
                        }

                        // With both labels, the table is hidden only when all six displayed values
                        // are "-".
                        if (hasLabel1Data && hasLabel2Data)
                            if(price2.equals("-") && price1.equals("-") && price3.equals("-") &&
                                price6.equals("-") && price5.equals("-") && (currentMarket.equalsIgnoreCase("mkm") ? price7 : price4).equals("-")) {
                                pricesHolder.noPriceFound.setVisibility(View.VISIBLE);
                                pricesHolder.llprices.setVisibility(View.GONE);
                            }
                    }

                    // TODO: Integrate mtgMint additional prices
                    // Card Kingdom & mtgmint(MTG Mint itself) : if these markets are set we have 2 prices available
                    if (currentMarket.equalsIgnoreCase("cardkingdom") || currentMarket.equalsIgnoreCase("mtgmint")) {
                        // These markets show two columns, so the third title and third values are
                        // hidden further down. Price3Title is cleared so the expanded chart gets
                        // no third title.
                        if (currentMarket.equalsIgnoreCase("cardkingdom")) {
                            pricesHolder.tvPrice1Title.setText(R.string.market_sell);
                            pricesHolder.tvPrice2Title.setText(R.string.market_buy);
                            Price1Title = context.getString(R.string.market_sell);
                            Price2Title = context.getString(R.string.market_buy);
                            Price3Title = "";
                            LabelTitletype = "cardkingdom";
                        }

                        if (currentMarket.equalsIgnoreCase("mtgmint")) {
                            pricesHolder.tvPrice1Title.setText(R.string.market_english);
                            pricesHolder.tvPrice2Title.setText(R.string.market_chinese);
                            Price1Title = context.getString(R.string.market_english);
                            Price2Title = context.getString(R.string.market_chinese);
                            Price3Title = "";
                            LabelTitletype = "mtgmint";
                        }

                        // The first row pairs priceZero with priceTwo and the second row pairs
                        // priceOne with priceThree. The two-column chart in showGraph uses the
                        // matching columns for "mtgmint".
                        pricesHolder.tvPrice1.setText(price1);
                        pricesHolder.tvPrice2.setText(price3);
                        pricesHolder.tvPriceFoil1.setText(price2);
                        pricesHolder.tvPriceFoil2.setText(price4);
                        pricesHolder.tvPrice3Title.setVisibility(View.GONE);
                        pricesHolder.tvPrice3.setVisibility(View.GONE);
                        pricesHolder.tvPriceFoil3.setVisibility(View.GONE);

                        if (!hasLabel1Data || !hasLabel2Data) {
                            // The same no-price rule as the three-column markets, applied to the
                            // two displayed values of the single present label.
                            if (price1.equals("-") && price3.equals("-") && hasLabel1Data) {
                                pricesHolder.noPriceFound.setVisibility(View.VISIBLE);
                                pricesHolder.llprices.setVisibility(View.GONE);
                            } else if (price2.equals("-") && price4.equals("-") && hasLabel2Data) {
                                pricesHolder.noPriceFound.setVisibility(View.VISIBLE);
                                pricesHolder.llprices.setVisibility(View.GONE);
                            }
                        }

                        if (hasLabel1Data && hasLabel2Data)
                            if (price1.equals("-") && price3.equals("-") &&
                                price2.equals("-") && price4.equals("-")) {
                                pricesHolder.noPriceFound.setVisibility(View.VISIBLE);
                                pricesHolder.llprices.setVisibility(View.GONE);
                            }

                        // Row counting here groups priceZero/priceOne for one chart and
                        // priceTwo/priceThree for the other.
                        if((price.getPriceZero() != 0f || price.getPriceOne() != 0f))
                            horizontalItemsQuantity++;
                        if(price.getPriceTwo() != 0f || price.getPriceThree() != 0f)
                            horizontalItemsQuantity++;
                    }
                }
                // The count depends on the state changed above, so the adapter must be told when
                // it moves. The notify is posted because RecyclerView throws if the data set is
                // changed while it is binding or computing layout.
                if (getItemCount() != previousItemCount) {
                    holder.itemView.post(this::notifyDataSetChanged);
                }
                break;

            case GRAPH:
                final GraphViewHolder graphHolder = (GraphViewHolder) holder;
                Context ctxt = graphHolder.viewContext;
                String cardType = "";
                boolean isNormal = true;

                // Position 1 charts the first printing when label 1 exists, otherwise the second.
                // Any other position charts the second printing. isNormal selects the column set
                // in showGraph.
                if (position == 1) {
                    if (price.getPrintingLabel1() != null) {
                        cardType = price.getPrintingLabel1();
                    } else {
                        if (price.getPrintingLabel2() != null)
                            cardType = price.getPrintingLabel2();
                        isNormal = false;
                    }
                } else {
                    if (price.getPrintingLabel2() != null)
                        cardType = price.getPrintingLabel2();
                    isNormal = false;
                }

                graphHolder.tvType.setText(cardType);

                // Non-MTG flavors have no icon-font symbol, so the view is hidden.
                if (FlavorUtilsKt.isMTG()) {
                    graphHolder.expansionIcon.setText(price.getExpansionIcon().getIconCode());
                    graphHolder.expansionIcon.setTextColor(price.getExpansionIcon().getRarityColor());
                    graphHolder.expansionIcon.setShadowLayer(4, 0, 0, price.getExpansionIcon().getBorderColor());
                } else {
                    graphHolder.expansionIcon.setVisibility(View.GONE);
                }

                // Without the price chart entitlement, no history is fetched. The dummy image and
                // the unlock button take the chart's place and the spinner is hidden.
                boolean isPremium = ManagerPreferencesHelper.getInstance().isPriceChartEnabled();
                if (isPremium) {
                    // The lambda captures copies of cardType and isNormal because it needs
                    // effectively final values. The cached history is read at tap time.
                    graphHolder.populateGraph(ctxt, isNormal);
                    String finalCardType = cardType;
                    boolean finalIsNormal = isNormal;
                    graphHolder.rlGraph.setOnClickListener(v -> {
                        Intent intent = new Intent(ctxt, GraphExpandedActivity.class);
                        intent.putExtra("graphArray", savedGraphData.get(price.getExpansionName()));
                        intent.putExtra("cardType", finalCardType);
                        intent.putExtra("isNormal", finalIsNormal);
                        intent.putExtra("cardName",  price.getCardName());
                        intent.putExtra("currentMarket",  currentMarket);
                        intent.putExtra("currency",  currentCurrency);
                        intent.putExtra("Price1Title",  Price1Title);
                        intent.putExtra("Price2Title",  Price2Title);
                        intent.putExtra("Price3Title",  Price3Title);
                        intent.putExtra("LabelTitletype",  LabelTitletype);
                        if(FlavorUtilsKt.isMTG()){
                            intent.putExtra("ExpansionIconCode",  price.getExpansionIcon().getIconCode());
                            intent.putExtra("ExpansionIconRarityColor",  price.getExpansionIcon().getRarityColor());
                            intent.putExtra("ExpansionIconBordercolor",  price.getExpansionIcon().getBorderColor());
                        }
                        ctxt.startActivity(intent);
                    });
                } else {
                    // The button offers a free trial only if no trial has been used yet. The tap
                    // casts the context to AppCompatActivity for navigation.
                    if (ManagerPreferencesHelper.getInstance().getUsedPremiumTrial()) {
                        graphHolder.btnUnlockPrices.setText(R.string.get_premium);
                    } else {
                        graphHolder.btnUnlockPrices.setText(R.string.try_premium_free);
                    }
                    graphHolder.btnUnlockPrices.setVisibility(View.VISIBLE);
                    graphHolder.btnUnlockPrices.setOnClickListener(v -> NavigationHelper
                            .getInstance()
                            .navigateToPreSubscriptionFragment((AppCompatActivity) ctxt));

                    graphHolder.ivDummy.setVisibility(View.VISIBLE);
                    graphHolder.progressBar.setVisibility(View.GONE);
                }
        }
    }

    /**
     * A null layoutId does nothing. Otherwise the context is cast, so it must be an
     * AppCompatActivity.
     */
    private void navigateCardimage(Context context, Long layoutId) {
        if (layoutId != null) {
            NavigationHelper.getInstance().navigateToCardImageFragment(
                    (AppCompatActivity) context,
                    NavigationHelperBase.NavigationMode.Add,
                    layoutId
            );
        }
    }

    /**
     * Loads the image into the view through Glide. Binding passes a URL built from the
     * remote-config base string, the layoutId and the PNG extension. The request is sized to the
     * view's current width and height and shows the loading card while waiting and on error. If
     * Glide itself throws (for example on an unusable context), the placeholder is set directly,
     * and a failure there is ignored.
     */
    private void loadCardImage(Context context, String imagePath, ImageView ivCardImage) {
        RequestOptions options = new RequestOptions()
                .override(ivCardImage.getWidth(), ivCardImage.getHeight())
                .placeholder(R.drawable.ic_loading_card)
                .centerInside()
                .error(R.drawable.ic_loading_card);

        try {
            Glide.with(context)
                    .load(imagePath)
                    .apply(options)
                    .into(ivCardImage);
        }catch (Exception e){
            try {
                ivCardImage.setImageResource(R.drawable.ic_loading_card);
            }catch (Exception ex){
                // ignored, the placeholder could not be set either
            }
        }
    }

    @Override
    public int getItemCount() {
        // Example: horizontalItemsQuantity 3 yields 3 rows when forced, and otherwise min(3, 2) =
        // 2, which is the price row plus one chart.
        if(forceHorizontalItems)
            return horizontalItemsQuantity;
        else
            return horizontalItemsQuantity > 2 ? 2: horizontalItemsQuantity;
    }

    /**
     * Caches the price row's views. viewContext is the inflated view's context, used for
     * resources, string formatting, launching links and navigation.
     */
    private class PricesViewHolder extends RecyclerView.ViewHolder {
        private Context viewContext;
        private TextView tvPrice1Title, tvPrice2Title, tvPrice3Title, tvCardRarity, tvCardNumber,
                tvPrice1, tvPriceFoil1, tvPrice2, tvPriceFoil2, tvPrice3, tvPriceFoil3,
                tvType1, tvType2, noPriceFound, tvCardExpansion;
        private OutlineTextView tvCardExpansionIcon;
        private ImageView hyperlinkImage, ivCardImage, ivExpansionPoke;
        private LinearLayout llprices, llPrice3;
        private RelativeLayout rlPrices;

        private PricesViewHolder(View view) {
            super(view);
            viewContext = view.getContext();
            hyperlinkImage = view.findViewById(R.id.hyperlink);
            ivCardImage = view.findViewById(R.id.iv_card_image);
            tvPrice1Title = view.findViewById(R.id.price1_title);
            tvPrice2Title = view.findViewById(R.id.price2_title);
            tvPrice3Title = view.findViewById(R.id.price3_title);
            rlPrices = view.findViewById(R.id.rl_parent);
            tvCardExpansion = view.findViewById(R.id.card_expansion);
            tvCardExpansionIcon = view.findViewById(R.id.tv_card_expansion_icon);
            llPrice3 = view.findViewById(R.id.linearLayout_price_3);
            tvCardRarity = view.findViewById(R.id.tv_card_rarity);
            tvCardNumber = view.findViewById(R.id.tv_cardnumber);
            tvPrice1 = view.findViewById(R.id.price1);
            tvPriceFoil1 = view.findViewById(R.id.price_foil_1);
            tvPrice2 = view.findViewById(R.id.price2);
            tvPriceFoil2 = view.findViewById(R.id.price_foil_2);
            tvPrice3 = view.findViewById(R.id.price3);
            tvPriceFoil3 = view.findViewById(R.id.price_foil_3);
            tvType1 = view.findViewById(R.id.type_1);
            tvType2 = view.findViewById(R.id.type_2);
            noPriceFound = view.findViewById(R.id.no_price);
            llprices = view.findViewById(R.id.ll_global);
        }
    }

    /**
     * Holds a chart row's views. The constructor applies a fixed chart style, and populateGraph,
     * showGraph and configLineDataSet fill it with data.
     */
    private class GraphViewHolder extends RecyclerView.ViewHolder {
        private Context viewContext;
        private TextView tvType, tv_cardpriceerror;
        private OutlineTextView expansionIcon;
        private RelativeLayout rlGraph;
        private ProgressBar progressBar;
        private ImageView ivDummy;
        private MaterialButton btnUnlockPrices;
        private LineChart lineChart;

        /**
         * The chart is set up once per holder: no legend, description, grid or axis lines, no
         * touch, no y-axis labels, and white x labels at the bottom. Exactly 6 x labels are
         * forced, so their positions can fall between points and are truncated to an index by the
         * formatter in showGraph.
         */
        private GraphViewHolder(View view) {
            super(view);
            viewContext = view.getContext();
            expansionIcon = view.findViewById(R.id.tv_card_expansion_icon);
            tvType = view.findViewById(R.id.graph_card_type);
            rlGraph = view.findViewById(R.id.graph_layout_main);
            progressBar = view.findViewById(R.id.progressBar);
            tv_cardpriceerror = (TextView) view.findViewById(R.id.tv_cardpriceerror);
            ivDummy = view.findViewById(R.id.iv_dummy);
            btnUnlockPrices = view.findViewById(R.id.button_unlock_price_history);
            this.lineChart = view.findViewById(R.id.line_chart);
            this.lineChart.getLegend().setEnabled(false);
            this.lineChart.getDescription().setEnabled(false);
            this.lineChart.setDrawGridBackground(false);
            this.lineChart.getXAxis().setDrawGridLines(false);
            this.lineChart.getXAxis().setDrawAxisLine(false);
            this.lineChart.getAxisLeft().setDrawGridLines(false);
            this.lineChart.getAxisLeft().setDrawAxisLine(false);
            this.lineChart.getAxisRight().setDrawGridLines(false);
            this.lineChart.getAxisRight().setDrawAxisLine(false);
            this.lineChart.setTouchEnabled(false);
            this.lineChart.getAxisLeft().setDrawLabels(false);
            this.lineChart.getAxisRight().setDrawLabels(false);
            this.lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
            this.lineChart.getXAxis().setTextColor(Color.WHITE);
            this.lineChart.setNoDataTextColor(ContextCompat.getColor(this.lineChart.getContext(), R.color.colorAccent));
            this.lineChart.getXAxis().setLabelCount(6, true);
        }

        /**
         * A cache hit plots immediately. A miss requests history by physical card id and current
         * market, then caches it and plots it. Both callbacks switch to the UI thread through the
         * view's context, which therefore must be an Activity.
         */
        private void populateGraph(final Context context, final boolean isNormal) {
            if (savedGraphData.containsKey(price.getExpansionName()) ) {
                showGraph(context, savedGraphData.get(price.getExpansionName()), isNormal);
            } else {
                CardsManager.getInstance().getPriceHistoryChart(price.getPhysicalCardId(), currentMarket, new GraphFinishedListener() {
                    @Override
                    public void onFinished(final ArrayList<PriceHistoryModel> data) {
                        ((Activity)context).runOnUiThread(() -> {
                            // The key is the expansion name of the card current when the callback
                            // runs, not the name at request time.
                            savedGraphData.put(price.getExpansionName(), data);
                            showGraph(context, data, isNormal);

                        });
                    }
                    @Override
                    public void onError() {
                        ((Activity)context).runOnUiThread(() -> {
                            // On failure the spinner is replaced by the error text and the cache
                            // is left unchanged, so a later bind tries again.
                            progressBar.setVisibility(View.GONE);
                            tv_cardpriceerror.setVisibility(View.VISIBLE);
                        });
                    }
                });
            }
        }

        /**
         * Keeps only entries dated after the current time minus 6 days, converts each to an x
         * index and a label, and builds up to three series from price columns chosen by market and
         * printing. The x index counts only accepted entries, so x positions are consecutive even
         * when dates are missing from the data.
         */
        private void showGraph(Context context, ArrayList<PriceHistoryModel> data, boolean isNormal) {
            Calendar oneWeekAgo = Calendar.getInstance();
            oneWeekAgo.setTime(new Date());
            oneWeekAgo.add(Calendar.DAY_OF_YEAR, -6);
            Date historyDate = oneWeekAgo.getTime();

            List<Entry> firstGraph = new ArrayList<>();
            List<Entry> secondGraph = new ArrayList<>();
            List<Entry> thirdGraph = new ArrayList<>();

            int increment = 0;

            // x axis labels, one per entry index
            final ArrayList<String> xValue = new ArrayList<>();

            // Walks the list from its last element to its first, so x index 0 is the last list
            // element that passes the date filter.
            for (int i = (data.size() - 1); i >= 0; i--) {
                try {
                    // A timestamp that cannot be parsed skips the entry without advancing the x
                    // index and is reported as non-fatal.
                    Date date = dateFormat.parse(data.get(i).getDate());
                    if (date.after(historyDate)) {
                        // Example: an entry dated 2021-03-04 gives the label "4 Mar", after
                        // getPascalCaseName processes "Mar".
                        int day = Integer.parseInt(dayFormat.format(date));
                        if(day == 0) day = 1;
                        xValue.add(day + " " + StringHelper.getPascalCaseName(monthNameFormat.format(date)));

                        // The switch matches exact lowercase strings, unlike the equalsIgnoreCase
                        // checks used when binding prices. A market not listed here still adds a
                        // label and advances x but adds no points.
                        switch (currentMarket){
                            case "tcgplayer":
                                if (isNormal) {
                                    try {
                                        // low, mid, market
                                        firstGraph.add(new Entry((float) increment, (float) data.get(i).getPrices().get(getColumnName(data.get(i).getColumnPrices(), "price0")) / 100));
                                        // Each price is found by column name through
                                        // getColumnName, read from the entry's price list, and
                                        // divided by 100. Example: a stored 1250 is plotted as
                                        // 12.5.
                                        secondGraph.add(new Entry((float) increment, (float) data.get(i).getPrices().get(getColumnName(data.get(i).getColumnPrices(), "price1")) / 100));
                                        thirdGraph.add(new Entry((float) increment, (float) data.get(i).getPrices().get(getColumnName(data.get(i).getColumnPrices(), "price2")) / 100));
                                    } catch (NullPointerException e) {
                                        // a missing price skips the rest of this point
                                    }
                                } else {
                                    try {
                                        // low, mid, market foil
                                        firstGraph.add(new Entry((float) increment, (float) data.get(i).getPrices().get(getColumnName(data.get(i).getColumnPrices(), "price3")) / 100));
                                        secondGraph.add(new Entry((float) increment, (float) data.get(i).getPrices().get(getColumnName(data.get(i).getColumnPrices(), "price4")) / 100));
                                        thirdGraph.add(new Entry((float) increment, (float) data.get(i).getPrices().get(getColumnName(data.get(i).getColumnPrices(), "price5")) / 100));
                                    } catch (NullPointerException e) {
                                        FirebaseCrashlyticsHelper.nonFatalException(e);
                                        System.out.println("setKnownChips");
                                    }
                                }
                                break;

                            case "mkm":
                                if (isNormal) {
                                    try {
                                        // lowest, averageSellPrice, trend
                                        firstGraph.add(new Entry((float) increment, (float) data.get(i).getPrices().get(getColumnName(data.get(i).getColumnPrices(), "price1")) / 100));
                                        // Series order matches the price table: Low comes from
                                        // price1, Avg from price0 and Trend from price2 (price5,
                                        // price4 and price6 for the foil printing).
                                        secondGraph.add(new Entry((float) increment, (float) data.get(i).getPrices().get(getColumnName(data.get(i).getColumnPrices(), "price0")) / 100));
                                        thirdGraph.add(new Entry((float) increment, (float) data.get(i).getPrices().get(getColumnName(data.get(i).getColumnPrices(), "price2")) / 100));
                                    } catch (NullPointerException e) {
                                        // a missing price skips the rest of this point
                                    }
                                } else {
                                    try {
                                        // lowest, averageSellPrice, trend foil
                                        firstGraph.add(new Entry((float) increment, (float) data.get(i).getPrices().get(getColumnName(data.get(i).getColumnPrices(), "price5")) / 100));
                                        secondGraph.add(new Entry((float) increment, (float) data.get(i).getPrices().get(getColumnName(data.get(i).getColumnPrices(), "price4")) / 100));
                                        thirdGraph.add(new Entry((float) increment, (float) data.get(i).getPrices().get(getColumnName(data.get(i).getColumnPrices(), "price6")) / 100));
                                    } catch (NullPointerException e) {
                                        FirebaseCrashlyticsHelper.nonFatalException(e);
                                        System.out.println("setKnownChips");
                                    }
                                }
                                break;

                            case "cardkingdom":
                                if (isNormal) {
                                    try {
                                        // Two-column markets fill only the second and third
                                        // series. The first series stays empty and
                                        // configLineDataSet leaves it out.
                                        secondGraph.add(new Entry((float) increment, (float) data.get(i).getPrices().get(getColumnName(data.get(i).getColumnPrices(), "price0")) / 100));
                                        thirdGraph.add(new Entry((float) increment, (float) data.get(i).getPrices().get(getColumnName(data.get(i).getColumnPrices(), "price1")) / 100));
                                    } catch (NullPointerException e) {
                                        // a missing price skips the rest of this point
                                    }
                                } else {
                                    try {
                                        secondGraph.add(new Entry((float) increment, (float) data.get(i).getPrices().get(getColumnName(data.get(i).getColumnPrices(), "price2")) / 100));
                                        thirdGraph.add(new Entry((float) increment, (float) data.get(i).getPrices().get(getColumnName(data.get(i).getColumnPrices(), "price3")) / 100));
                                    } catch (NullPointerException e) {
                                        FirebaseCrashlyticsHelper.nonFatalException(e);
                                        System.out.println("setKnownChips");
                                    }
                                }
                                break;

                            case "mtgmint":
                                if (isNormal) {
                                    try {
                                        // "mtgmint" pairs price0 with price2 (price1 with price3
                                        // for the other printing), the same pairing as its price
                                        // table.
                                        secondGraph.add(new Entry((float) increment, (float) data.get(i).getPrices().get(getColumnName(data.get(i).getColumnPrices(), "price0")) / 100));
                                        thirdGraph.add(new Entry((float) increment, (float) data.get(i).getPrices().get(getColumnName(data.get(i).getColumnPrices(), "price2")) / 100));
                                    } catch (NullPointerException e) {
                                        // a missing price skips the rest of this point
                                    }
                                } else {
                                    try {
                                        secondGraph.add(new Entry((float) increment, (float) data.get(i).getPrices().get(getColumnName(data.get(i).getColumnPrices(), "price1")) / 100));
                                        thirdGraph.add(new Entry((float) increment, (float) data.get(i).getPrices().get(getColumnName(data.get(i).getColumnPrices(), "price3")) / 100));
                                    } catch (NullPointerException e) {
                                        FirebaseCrashlyticsHelper.nonFatalException(e);
                                        System.out.println("setKnownChips");
                                    }
                                }
                                break;
                        }
                        // Advanced once for each accepted date, even when a missing price stopped
                        // that point partway through.
                        increment++;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    FirebaseCrashlyticsHelper.nonFatalException(e);
                }
            }

            // Formatting the x axis labels as dates
            lineChart.getXAxis().setValueFormatter(new ValueFormatter() {
                // Labels are looked up by the truncated axis value. Any position outside the list,
                // such as an empty history or a forced label past the last point, gets an empty
                // label.
                @Override
                public String getFormattedValue(float value) {
                    try {
                        return xValue.get((int) value);
                    } catch (IndexOutOfBoundsException e) {
                        return "";
                    }
                }
            });

            // Plotting happens only after every series and label is built, since the formatter
            // above reads the finished xValue list.
            configLineDataSet(context, firstGraph, secondGraph, thirdGraph);
        }

        /**
         * Adds only the non-empty series to the chart, so an empty history produces a chart with
         * no data sets. Colours are green for the first series, blue for the second and red for
         * the third. Showing the data also hides the spinner and redraws.
         */
        private void configLineDataSet(Context context, List<Entry> lineEntries, List<Entry> secondGraph, List<Entry> thirdGraph) {
            LineDataSet firstGraphDataSet = new LineDataSet(lineEntries, "");
            LineDataSet secondGraphDataSet = new LineDataSet(secondGraph, "");
            LineDataSet thirdGraphDataSet = new LineDataSet(thirdGraph, "");
            LineData lineGraphData = new LineData();

            if (!lineEntries.isEmpty()) {
                lineGraphData.addDataSet(firstGraphDataSet);
            }
            if (!secondGraph.isEmpty()) {
                lineGraphData.addDataSet(secondGraphDataSet);
            }
            if (!thirdGraph.isEmpty()) {
                lineGraphData.addDataSet(thirdGraphDataSet);
            }

            // ChartValueFormatter formats the value text drawn over each point for all data sets.
            ChartValueFormatter formatPriceValues = new ChartValueFormatter();
            lineGraphData.setValueFormatter(formatPriceValues);

            // The first series is styled only for markets that fill it. For "cardkingdom" and
            // "mtgmint" it is always empty and was not added above.
            if(!currentMarket.equals("cardkingdom") && !currentMarket.equals("mtgmint")) {
                firstGraphDataSet.setLineWidth(1.2f);
                firstGraphDataSet.setValueTextColor(context.getResources().getColor(R.color.market_green));
                firstGraphDataSet.setValueTextSize(9);
                firstGraphDataSet.setColor(context.getResources().getColor(R.color.market_green));
                firstGraphDataSet.setCircleColor(context.getResources().getColor(R.color.market_green));
                firstGraphDataSet.setCircleHoleColor(context.getResources().getColor(R.color.market_green));
            }

            secondGraphDataSet.setLineWidth(1.2f);
            secondGraphDataSet.setValueTextColor(context.getResources().getColor(R.color.market_blue));
            secondGraphDataSet.setValueTextSize(9);
            secondGraphDataSet.setColor(context.getResources().getColor(R.color.market_blue));
            secondGraphDataSet.setCircleColor(context.getResources().getColor(R.color.market_blue));
            secondGraphDataSet.setCircleHoleColor(context.getResources().getColor(R.color.market_blue));

            thirdGraphDataSet.setLineWidth(1.2f);
            thirdGraphDataSet.setValueTextColor(context.getResources().getColor(R.color.market_red));
            thirdGraphDataSet.setValueTextSize(9);
            thirdGraphDataSet.setColor(context.getResources().getColor(R.color.market_red));
            thirdGraphDataSet.setCircleColor(context.getResources().getColor(R.color.market_red));
            thirdGraphDataSet.setCircleHoleColor(context.getResources().getColor(R.color.market_red));

            lineChart.setData(lineGraphData);
            progressBar.setVisibility(View.GONE);
            lineChart.setVisibility(View.VISIBLE);
            lineChart.invalidate();
        }
    }

    /**
     * Linear search for the first position equal to val in the entry's column name list. It
     * returns -1 when no element matches. Example: ["price1","price0"] and "price0" give 1.
     */
    private int getColumnName(List<String> arr, String val) {
        for (int i = 0; i < arr.size(); i++) {
            if (val.equals(arr.get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the price table. Every later position is a chart, and
        // onBindViewHolder derives which printing it shows from the position.
        if (position > 0)
            return GRAPH;
        else
            return PRICES;
    }
}
