/*
 * Serves card, expansion, filter, price and mover requests, and also fetches price history and
 * sends purchase records over the network. Most Handle methods read from CardRepository through
 * the inherited context and reply through the matching send event. HandleInitializeAction must run
 * before getPriceHistoryChart or sendSubsContent, because it creates the HTTP client, client
 * authentication, authorization service and token state manager that those two use; called
 * earlier, they hit null fields. Price history is fetched asynchronously, and its result goes to
 * the caller's GraphFinishedListener rather than to an event.
 */
package com.cytevo.manager.business.manager;

import com.android.billingclient.api.Purchase;
import com.cytevo.appbase.helper.HttpHelper;
import com.cytevo.manager.Constants;
import com.cytevo.manager.api.UserPurchaseAPI;
import com.cytevo.manager.api.enumeration.BillingActiveStatusEnumServiceEnum;
import com.cytevo.manager.api.enumeration.PurchaseStoreServiceEnum;
import com.cytevo.manager.api.enumeration.PurchaseTypeEnumServiceEnum;
import com.cytevo.manager.api.enumeration.SubscriptionPaymentStatusServiceEnum;
import com.cytevo.manager.api.model.UserPurchaseModel;
import com.cytevo.manager.business.action.GetAddCardAction;
import com.cytevo.manager.business.action.GetAdvancedSearchCardsAction;
import com.cytevo.manager.business.action.GetAdvancedSearchNumberResultsAction;
import com.cytevo.manager.business.action.GetAllExpansionNamesForCardAction;
import com.cytevo.manager.business.action.GetAllExpansionsAction;
import com.cytevo.manager.business.action.GetCardLanguagesAction;
import com.cytevo.manager.business.action.GetCardLayoutContentAction;
import com.cytevo.manager.business.action.GetCardLayoutInfoAction;
import com.cytevo.manager.business.action.GetCardMarketPriceAction;
import com.cytevo.manager.business.action.GetCoverCardsAction;
import com.cytevo.manager.business.action.GetExpansionAction;
import com.cytevo.manager.business.action.GetExpansionsPricesAction;
import com.cytevo.manager.business.action.GetExpansionsQueryAction;
import com.cytevo.manager.business.action.GetGameCardIdFromLayoutIdAction;
import com.cytevo.manager.business.action.GetHeaderInfoAction;
import com.cytevo.manager.business.action.GetLayoutAction;
import com.cytevo.manager.business.action.GetLayoutAndGameCardIdsAction;
import com.cytevo.manager.business.action.GetLayoutIdWhenExpansionChangesAction;
import com.cytevo.manager.business.action.GetMoversAction;
import com.cytevo.manager.business.action.GetMtgFilterSubTypeAction;
import com.cytevo.manager.business.action.GetMtgFilterSuperTypeAction;
import com.cytevo.manager.business.action.GetMtgFilterTypeAction;
import com.cytevo.manager.business.action.GetRaritiesAction;
import com.cytevo.manager.business.action.SetCurrentPricesDbMarketAction;
import com.cytevo.manager.business.manager.generated.CardsManagerGenerated;
import com.cytevo.manager.business.model.PriceHistoryModel;
import com.cytevo.manager.business.repository.CardRepository;
import com.cytevo.manager.helper.FirebaseCrashlyticsHelper;
import com.cytevo.manager.helper.ManagerPreferencesHelper;
import com.cytevo.manager.helper.SecretHelper;
import com.cytevo.manager.helper.appauth.AuthStateManager;
import com.cytevo.manager.helper.appauth.Configuration;
import com.cytevo.manager.listener.GraphFinishedListener;
import com.cytevo.manager.utils.FlavorUtilsKt;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.openid.appauth.AppAuthConfiguration;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.ClientAuthentication;
import net.openid.appauth.ClientSecretPost;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CardsManager extends CardsManagerGenerated {

    private final static String TAG = "CardsManager";
    private static CardsManager instance;
    /**
     * Set in HandleInitializeAction; the price-history request gives it the same OkHttpClient that
     * the request itself runs on.
     */
    private HttpHelper httpHelper;
    /**
     * Created once per initialization and reused for every price-history call, so those calls
     * share its connection pool and dispatcher threads.
     */
    private OkHttpClient okHttpClient;
    /**
     * ClientSecretPost sends the client id and the secret from SecretHelper as form parameters on
     * token requests made through mAuthService.
     */
    private ClientAuthentication clientAuth;
    private AuthorizationService mAuthService;
    /**
     * Holds the current authorization state, whose tokens sendSubsContent refreshes and uses.
     */
    private AuthStateManager mStateManager;

    /**
     * Lazily creates the only instance on the first call; because the constructor is private, all
     * callers share this object and the fields set during initialization.
     */
    public static CardsManager getInstance() {
        if (instance == null) {
            instance = new CardsManager();
        }

        return instance;
    }

    private CardsManager() {
    }

    @Override
    public void HandleInitializeAction() {
        this.httpHelper = HttpHelper.getInstance();
        // Running initialization again replaces the client, auth objects and service with new
        // ones.
        this.okHttpClient = new OkHttpClient();
        this.clientAuth = new ClientSecretPost(SecretHelper.getSecret());

        Configuration mConfiguration = Configuration.getInstance(context);
        // The authorization service opens its connections through the builder from Configuration,
        // so token requests follow that configuration's connection settings.
        mAuthService = new AuthorizationService(
                context,
                new AppAuthConfiguration.Builder()
                        .setConnectionBuilder(mConfiguration.getConnectionBuilder())
                        .build());
        mStateManager = AuthStateManager.getInstance(context);
    }

    /**
     * Handled with no effect: no repository call is made and no event is sent, so a caller waiting
     * for a reply to this action gets none.
     */
    @Override
    public void HandleGetAddCardAction(GetAddCardAction action) {

    }

    @Override
    public void HandleGetAllExpansionsAction(GetAllExpansionsAction action) {
        CardRepository repository = CardRepository.getInstance(context);
        sendOnAllExpansionsEvent(action, repository.getAllExpansions());
    }

    @Override
    public void HandleGetRaritiesAction(GetRaritiesAction action) {
        CardRepository repository = CardRepository.getInstance(context);
        sendOnRaritiesEvent(action, repository.getRarities());
    }

    /**
     * Also a no-op; expansion queries get no reply from this manager.
     */
    @Override
    public void HandleGetExpansionsQueryAction(GetExpansionsQueryAction action) {

    }

    @Override
    public void HandleGetMtgFilterTypeAction(GetMtgFilterTypeAction action) {
        CardRepository repository = CardRepository.getInstance(context);
        // The type filter is filled from getMonsterTypes, and the sub-type filter below from
        // getMonsterSubTypes.
        sendOnMtgFilterTypeEvent(action, repository.getMonsterTypes());
    }

    @Override
    public void HandleGetMtgFilterSuperTypeAction(GetMtgFilterSuperTypeAction action) {
        CardRepository repository = CardRepository.getInstance(context);
        sendOnMtgFilterSuperTypeEvent(action, repository.getCardSuperTypes());
    }

    @Override
    public void HandleGetMtgFilterSubTypeAction(GetMtgFilterSubTypeAction action) {
        CardRepository repository = CardRepository.getInstance(context);
        sendOnMtgFilterSubTypeEvent(action, repository.getMonsterSubTypes());
    }

    @Override
    public void HandleGetAdvancedSearchCardsAction(GetAdvancedSearchCardsAction action) {
        CardRepository repository = CardRepository.getInstance(context);
        sendOnAdvancedSearchCardsEvent(action, repository.getAdvancedSearchFilterCards(action.getAdvancedSearchCards()));
    }

    @Override
    public void HandleGetAdvancedSearchNumberResultsAction(GetAdvancedSearchNumberResultsAction action) {
        CardRepository repository = CardRepository.getInstance(context);
        // Only a count is requested here, while HandleGetAdvancedSearchCardsAction loads the
        // matching cards for a filter.
        sendOnAdvancedSearchNumberResultsEvent(action, repository.getAdvancedSearchResultsNumber(action.getAdvancedSearchNumberResults()));
    }

    @Override
    public void HandleSetCurrentPricesDbMarketAction(SetCurrentPricesDbMarketAction action) {
        CardRepository repository = CardRepository.getInstance(context);
        // The repository returns the id of the prices provider it set, and updateProviderById
        // stores that id in preferences; no event is sent.
        int updatedCurrentPricesDB = repository.setCurrentPricesDbMarket();
        ManagerPreferencesHelper.getInstance().updateProviderById(updatedCurrentPricesDB);
    }

    @Override
    public void HandleGetCoverCardsAction(GetCoverCardsAction action) {
        CardRepository repository = CardRepository.getInstance(context);
        // The action's layout-info id is passed to getlayoutIdListFromGameCardId, and its result
        // is sent as the cover cards.
        sendOnCoverCardsEvent(action, repository.getlayoutIdListFromGameCardId(action.getLayoutInfoId()));
    }

    @Override
    public void HandleGetHeaderInfoAction(GetHeaderInfoAction action) {
        CardRepository repository = CardRepository.getInstance(context);
        sendOnHeaderInfoEvent(action, repository.getHeaderLayout(action.getLayoutId()));
    }

    @Override
    public void HandleGetCardLayoutInfoAction(GetCardLayoutInfoAction action) {
        CardRepository repository = CardRepository.getInstance(context);
        sendOnCardLayoutInfoEvent(action, repository.getLayoutInfoByLayoutId(action.getLayoutId()));
    }

    @Override
    public void HandleGetCardLayoutContentAction(GetCardLayoutContentAction action) {
        CardRepository repository = CardRepository.getInstance(context);
        sendOnCardLayoutContentEvent(action, repository.getLayoutContent(action.getLayoutId()));
    }

    @Override
    public void HandleGetLayoutAndGameCardIdsAction(GetLayoutAndGameCardIdsAction action) {
        CardRepository repository = CardRepository.getInstance(context);
        sendOnLayoutAndGameCardIdsEvent(action, repository.getLayoutIdAndGameCardIdFromLayoutInfoId(action.getLayoutInfoId()));
    }

    @Override
    public void HandleGetGameCardIdFromLayoutIdAction(GetGameCardIdFromLayoutIdAction action) {
        CardRepository repository = CardRepository.getInstance(context);
        sendOnGameCardIdFromLayoutIdEvent(action, repository.getGameCardIdFromLayoutID(action.getLayoutId()));
    }

    @Override
    public void HandleGetCardLanguagesAction(GetCardLanguagesAction action) {
        CardRepository repository = CardRepository.getInstance(context);
        sendOnCardLanguagesEvent(action, repository.getLanguages());
    }

    @Override
    public void HandleGetAllExpansionNamesForCardAction(GetAllExpansionNamesForCardAction action) {
        CardRepository repository = CardRepository.getInstance(context);
        sendOnAllExpansionNamesForCardEvent(action, repository.getAllExpansionNamesForCard(action.getLayoutInfoId()));
    }

    @Override
    public void HandleGetLayoutIdWhenExpansionChangesAction(GetLayoutIdWhenExpansionChangesAction action) {
        CardRepository repository = CardRepository.getInstance(context);
        // All four values from the action (layout info, new expansion, card number text and
        // rarity) go to the repository together and determine the layout id sent back.
        sendOnLayoutIdWhenExpansionChangesEvent(action, repository.getLayoutIdFromChangeExpansion(action.getLayoutInfoId(), action.getExpansionId(), action.getNumberStr(), action.getRarityId()));
    }

    @Override
    public void HandleGetLayoutAction(GetLayoutAction action) {
        CardRepository repository = CardRepository.getInstance(context);
        sendOnLayoutEvent(action, repository.getLayoutFromLayoutID(action.getLayoutId()));
    }

    @Override
    public void HandleGetExpansionAction(GetExpansionAction action) {
        CardRepository repository = CardRepository.getInstance(context);
        sendOnExpansionEvent(action, repository.getExpansionFromId(action.getExpansionId()));
    }

    @Override
    public void HandleGetExpansionsPricesAction(GetExpansionsPricesAction action) {
        CardRepository repository = CardRepository.getInstance(context);
        sendOnExpansionsPricesEvent(action, repository.getCardExpansionsPrices(action.getLayoutId()));
    }

    @Override
    public void HandleGetCardMarketPriceAction(GetCardMarketPriceAction action) {
        CardRepository repository = CardRepository.getInstance(context);
        // Both market prices for one physical card come from a single repository call and are sent
        // in one event.
        sendOnCardMarketPriceEvent(action, repository.getBothCardMarketPrices(action.getPhysicalCardId()));
    }


    @Override
    public void HandleGetMoversAction(GetMoversAction action) {
        CardRepository repository = CardRepository.getInstance(context);

        // The FaB flavor uses the top-mover queries with a fixed limit of 50 and ignores the
        // format, collection, price-change, percentage-change and reserved-list options; other
        // flavors pass all of those through.
        if (FlavorUtilsKt.isFaB())
        {
            // Only the exact string Winners selects winners; any other type, including a different
            // letter case, falls through to the losers query. getType must not be null.
            if (action.getType().equals("Winners"))
            {
                sendOnMoversEvent(action, repository.getTopMoversWinners(50, action.getTimeFrame(), action.getDisplayPrice(), action.getOrderBy()));
            }
            else
            {
                sendOnMoversEvent(action, repository.getTopMoversLosers(50, action.getTimeFrame(), action.getDisplayPrice(), action.getOrderBy()));
            }
        }
        else
        {
            if (action.getType().equals("Winners")) {
                sendOnMoversEvent(action, repository.getMoversWinners(action.getFormat(), action.getTimeFrame(), action.getDisplayPrice(), action.getOrderBy(), action.getMyCollection(), action.getPriceChange(), action.getPercentageChange(), action.getIncludeReservedList()));
            } else {
                sendOnMoversEvent(action, repository.getMoversLosers(action.getFormat(), action.getTimeFrame(), action.getDisplayPrice(), action.getOrderBy(), action.getMyCollection(), action.getPriceChange(), action.getPercentageChange(), action.getIncludeReservedList()));
            }
        }
    }


    /**
     * Public entry point for a price-history chart. It returns at once, and the listener later
     * receives either onFinished with the parsed points or onError.
     */
    public void getPriceHistoryChart(long priceHistoryId, String provider,GraphFinishedListener graphFinishedListener) {
        getPriceHistoryJson(priceHistoryId, provider,graphFinishedListener);
    }

    private void getPriceHistoryJson(long priceHistoryId, String provider,final GraphFinishedListener graphFinishedListener) {
        // Filled only inside the response callback and handed to the listener after every entry is
        // parsed, so the listener never gets a partly built list.
        final List<PriceHistoryModel> graphDataList = new ArrayList<>();
        httpHelper.setOkHttpClient(okHttpClient);

        // The URL is the remote-config base string with the provider and id appended. For example,
        // provider P and id 42 give base followed by P/42; no separator is added before the
        // provider, so the base string must end where that segment begins.
        Request request = new Request.Builder()
                .url((FirebaseRemoteConfig.getInstance().getString(Constants.REMOTE_CONFIG_PRICE_HISTORY_KEY) + provider + "/" + priceHistoryId))
                .build();

        Call call = okHttpClient.newCall(request);

        // FirebasePerfOkHttpClient.enqueue sends the call asynchronously while recording it for
        // Firebase Performance Monitoring. OkHttp runs both callbacks on a background thread, so
        // the listener is called off the main thread.
        FirebasePerfOkHttpClient.enqueue(call, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection failures, timeouts and cancellation end here with onError. HTTP error
                // statuses do not come here; they reach onResponse and go through the parser
                // below.
                graphFinishedListener.onError();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // One column list serves the whole response: the columns of every object are
                // appended to it, and each model built from this response points at that same
                // list.
                List<String> dataColumnPriceList = new ArrayList<>();
                String jsonData;
                try {
                    jsonData = response.body().string();
                    // The body must be a JSON array of objects, each with a columns array of
                    // strings and a prices array whose entries hold a date string and a values
                    // array.
                    JSONArray jsonArray = new JSONArray(jsonData);

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject dataArray = jsonArray.getJSONObject(i);
                        JSONArray columnsDataArray = dataArray.getJSONArray("columns");
                        for (int x = 0; x < columnsDataArray.length(); x++) {
                            dataColumnPriceList.add((String) columnsDataArray.get(x));
                        }
                        JSONArray valuesDataArray = dataArray.getJSONArray("prices");
                        for (int x = 0; x < valuesDataArray.length(); x++) {
                            PriceHistoryModel data = new PriceHistoryModel();
                            data.setDate((String) valuesDataArray.getJSONObject(x).get("date"));
                            JSONArray valuesJsonArray = (JSONArray) valuesDataArray.getJSONObject(x).get("values");//[4,null]
                            List<Integer> valuesLineChart = new ArrayList<>();
                            for (int y = 0; y < valuesJsonArray.length(); y++) {
                                // A JSON null becomes a null entry, so the gap keeps its position;
                                // for example, values 4 and null become the list 4, null.
                                if (valuesJsonArray.get(y).toString().equals("null")) {
                                    valuesLineChart.add(null);
                                } else {
                                    // Each non-null value must decode to an Integer. A decimal
                                    // such as 4.5 decodes as a Double, and the cast then throws
                                    // ClassCastException, which the catch below turns into
                                    // onError.
                                    valuesLineChart.add((Integer) valuesJsonArray.get(y));
                                }
                            }
                            data.setPrices(valuesLineChart);
                            data.setColumnPrices(dataColumnPriceList);
                            graphDataList.add(data);
                        }
                    }
                    graphFinishedListener.onFinished(graphDataList);
                } catch (JSONException | ClassCastException | IOException e) {
                    FirebaseCrashlyticsHelper.nonFatalException(e);
                    e.printStackTrace();
                    graphFinishedListener.onError();
                }
            }
        });

    }


    /**
     * Records a completed Play subscription: once the state manager supplies fresh tokens, it
     * builds a purchase record from the Play purchase and the given SKU, sends it through
     * UserPurchaseAPI.create, and then forces a token refresh.
     */
    public void sendSubsContent(Purchase purchase, String currentSku) {

        mStateManager.getCurrent().
                performActionWithFreshTokens(mAuthService, clientAuth,
                        (accessToken, idToken, ex) -> {
                            try {
                                UserPurchaseModel userPurchase = new UserPurchaseModel();
                                // The status fields are fixed rather than read from the purchase:
                                // active, auto-renewing, a Google Play subscription with payment
                                // received. Only the order id, package name, token, original JSON
                                // receipt and product id come from the arguments.
                                userPurchase.setActiveStatus(BillingActiveStatusEnumServiceEnum.Active);
                                userPurchase.setAutoRenewing(true);
                                userPurchase.setOrderId(purchase.getOrderId());
                                userPurchase.setPackageName(purchase.getPackageName());
                                userPurchase.setToken(purchase.getPurchaseToken());
                                userPurchase.setProductId(currentSku);
                                userPurchase.setPurchaseType(PurchaseTypeEnumServiceEnum.Subscription);
                                userPurchase.setReceipt(purchase.getOriginalJson());
                                userPurchase.setStore(PurchaseStoreServiceEnum.GooglePlay);
                                userPurchase.setStatus(SubscriptionPaymentStatusServiceEnum.PaymentReceived);

                                UserPurchaseAPI userPurchaseAPI = new UserPurchaseAPI();
                                userPurchaseAPI.create(accessToken, userPurchase,false);
                                // The refresh is requested only after create returns without
                                // throwing; if create throws, the catch skips it.
                                mStateManager.forceRefreshToken(mAuthService, clientAuth);
                            }
                            catch (Exception e)
                            {
                                // Failures are logged to Crashlytics and swallowed, so the caller
                                // gets neither a result nor an error back from this method.
                                FirebaseCrashlyticsHelper.nonFatalException(e);
                                e.printStackTrace();
                            }
                        });
    }
}
