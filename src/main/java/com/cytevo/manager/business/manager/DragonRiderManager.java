/*
 * Runs the Dragon Rider operations (balance, history, rewards, joining, leaving and marketing
 * opt-in) against VaultRepository and reports each outcome through the generated base class's
 * send...Event methods. Each handler checks the network first. When offline, it sends the
 * internet_connection string without calling the repository. When online, it reads the access
 * token from AuthStateManager (except rewards), calls the repository, and catches JSON and IO
 * failures into an error message. It then maps the HTTP code to either data or a localized
 * error_http_x message. The balance handler caches the last good balance in
 * ManagerPreferencesHelper and sends those cached values whenever a fresh balance is not
 * available.
 */
package com.cytevo.manager.business.manager;

import com.cytevo.appbase.api.APIResponseWrapper;
import com.cytevo.appbase.helper.ConnectionHelper;
import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.appbase.helper.StringHelper;
import com.cytevo.manager.R;
import com.cytevo.manager.api.model.BalanceModel;
import com.cytevo.manager.business.action.AcceptDragonRiderTermsAction;
import com.cytevo.manager.business.action.GetDragonRiderBalanceAction;
import com.cytevo.manager.business.action.GetDragonRiderHistoryAction;
import com.cytevo.manager.business.action.GetDragonRiderRewardsAction;
import com.cytevo.manager.business.action.LeaveDragonRidersAction;
import com.cytevo.manager.business.action.ManageMarketingAction;
import com.cytevo.manager.business.manager.generated.DragonRiderManagerGenerated;
import com.cytevo.manager.business.repository.VaultRepository;
import com.cytevo.manager.helper.FirebaseCrashlyticsHelper;
import com.cytevo.manager.helper.ManagerPreferencesHelper;
import com.cytevo.manager.helper.appauth.AuthStateManager;
import com.cytevo.manager.helper.appauth.Configuration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class DragonRiderManager extends DragonRiderManagerGenerated {
    /**
     * Status codes compared with APIResponseWrapper.getHttpCode. 304 is accepted only for rewards,
     * and 409 is accepted only when leaving.
     */
    public static final int HTTP_SUCCESS = 200;
    public static final int HTTP_FILE_NOT_MODIFIED = 304;
    public static final int HTTP_CONFLICT = 409;
    @SuppressWarnings("unused")
    private static final String TAG = "DragonRiderManager";
    private static DragonRiderManager instance;

    public static DragonRiderManager getInstance() {
        if (instance == null) instance = new DragonRiderManager();

        return instance;
    }

    private DragonRiderManager() {
    }

    //region Action Handlers
    @Override
    public void HandleInitializeAction() {

    }

    @Override
    public void HandleGetDragonRiderBalanceAction(GetDragonRiderBalanceAction action) {
        boolean isOnline = ConnectionHelper.isNetworkAvaliable(context);
        if (isOnline) {
            APIResponseWrapper result = null;
            // The token is taken from the current auth state before the request. The repository
            // call receives it as is.
            String accessToken = AuthStateManager.getInstance(context.getApplicationContext()).getCurrent().getAccessToken();

            String resultErrorMessage = null;
            try {
                // On an exception, result stays null and the exception text becomes the error. The
                // exception is also reported as non-fatal to Crashlytics.
                result = VaultRepository.getInstance().getMyBalance(accessToken);
            } catch (JSONException | IOException e) {
                e.printStackTrace();
                FirebaseCrashlyticsHelper.nonFatalException(e);
                resultErrorMessage = e.getLocalizedMessage();
            }

            // Only a 200 response is read as a balance. Its data is cast to BalanceModel.
            if (result != null && result.getHttpCode() == HTTP_SUCCESS) {
                BalanceModel balance = (BalanceModel) result.getData();

                if (balance != null) {
                    // The fresh values are stored so that later failed or offline calls can still
                    // show the last known balance.
                    ManagerPreferencesHelper.getInstance().setLastAvailableDragonDust(balance.getBalance());
                    ManagerPreferencesHelper.getInstance().setLastPendingDragonDust(balance.getPendingBalance());

                    sendOnResultGetDragonRiderBalanceEvent(action, balance, null);
                } else {
                    // A 200 response with no data still returns the cached balance. The error is
                    // error_http_x formatted with the status code, which is 200 here.
                    sendOnResultGetDragonRiderBalanceEvent(action,
                            new BalanceModel(
                                    ManagerPreferencesHelper.getInstance().getLastAvailableDragonDust(),
                                    ManagerPreferencesHelper.getInstance().getLastPendingDragonDust()
                            ),
                            context.getString(R.string.error_http_x, result.getHttpCode()));
                }
            } else {
                // Reached on a non-200 response or an exception. With a 500 response and no
                // exception, resultErrorMessage is still null, so the event carries the cached
                // balance and a null error.
                sendOnResultGetDragonRiderBalanceEvent(action,
                        new BalanceModel(
                                ManagerPreferencesHelper.getInstance().getLastAvailableDragonDust(),
                                ManagerPreferencesHelper.getInstance().getLastPendingDragonDust()
                        ), resultErrorMessage);
            }
        } else {
            LogHelper.getInstance().debug("Internet", "No internet :: sendOnResultGetDragonRiderBalanceEvent");
            // Offline: the cached balance is sent with the internet_connection message, and no
            // request is made.
            sendOnResultGetDragonRiderBalanceEvent(action,
                    new BalanceModel(
                            ManagerPreferencesHelper.getInstance().getLastAvailableDragonDust(),
                            ManagerPreferencesHelper.getInstance().getLastPendingDragonDust()
                    ),
                    context.getString(R.string.internet_connection));
        }
    }

    @Override
    public void HandleGetDragonRiderHistoryAction(GetDragonRiderHistoryAction action) {
        boolean isOnline = ConnectionHelper.isNetworkAvaliable(context);
        if (isOnline) {
            APIResponseWrapper result = null;
            List movements = null;
            String accessToken = AuthStateManager.getInstance(context.getApplicationContext()).getCurrent().getAccessToken();

            String resultErrorMessage = null;
            try {
                // History is requested sorted by "dateDesc" with the other filters null. Failures
                // here are printed but, unlike the other handlers, not sent to
                // FirebaseCrashlyticsHelper.
                result = VaultRepository.getInstance().getAll(accessToken, null, null, "dateDesc", null);
            } catch (JSONException | IOException e) {
                e.printStackTrace();
                resultErrorMessage = e.getLocalizedMessage();
            }

            if (result != null && result.getHttpCode() == HTTP_SUCCESS) {
                movements = (List) result.getData();
                // A missing data list becomes an empty list. Every branch below also sends an
                // empty list, so the event never carries a null list.
                if (movements == null) movements = new ArrayList<>();

                sendOnResultGetDragonRiderHistoryEvent(action, movements, null);
            } else if (result != null) {
                sendOnResultGetDragonRiderHistoryEvent(action, new ArrayList<>(), context.getString(R.string.error_http_x, result.getHttpCode()));
            } else {
                sendOnResultGetDragonRiderHistoryEvent(action, new ArrayList<>(), resultErrorMessage);
            }

        } else {
            LogHelper.getInstance().debug("Internet", "No internet :: sendOnResultGetDragonRiderHistoryEvent");
            sendOnResultGetDragonRiderHistoryEvent(action, new ArrayList<>(), context.getString(R.string.internet_connection));
        }
    }

    @Override
    public void HandleGetDragonRiderRewardsAction(GetDragonRiderRewardsAction action) {
        boolean isOnline = ConnectionHelper.isNetworkAvaliable(context);
        if (isOnline) {
            APIResponseWrapper result = null;
            List rewards = null;

            String resultErrorMessage = null;
            try {
                // The rewards request is made without an access token.
                result = VaultRepository.getInstance().getDragonRidersRewards();
            } catch (JSONException | IOException e) {
                e.printStackTrace();
                FirebaseCrashlyticsHelper.nonFatalException(e);
                resultErrorMessage = e.getLocalizedMessage();
            }

            // 304 is handled exactly like 200. If getData is null on either code, an empty list is
            // sent.
            if (result != null && (result.getHttpCode() == HTTP_SUCCESS || result.getHttpCode() == HTTP_FILE_NOT_MODIFIED)) {
                rewards = (List) result.getData();
                if (rewards == null) rewards = new ArrayList<>();

                sendOnResultGetDragonRiderRewardsEvent(action, rewards, null);
            } else if (result != null) {
                sendOnResultGetDragonRiderRewardsEvent(action, new ArrayList<>(), context.getString(R.string.error_http_x, result.getHttpCode()));
            } else {
                sendOnResultGetDragonRiderRewardsEvent(action, new ArrayList<>(), resultErrorMessage);
            }

        } else {
            LogHelper.getInstance().debug("Internet", "No internet :: sendOnResultGetDragonRiderRewardsEvent");
            sendOnResultGetDragonRiderRewardsEvent(action, new ArrayList<>(), context.getString(R.string.internet_connection));
        }
    }

    @Override
    public void HandleAcceptDragonRiderTermsAction(AcceptDragonRiderTermsAction action) {
        boolean isOnline = ConnectionHelper.isNetworkAvaliable(context);
        if (isOnline) {
            APIResponseWrapper result = null;
            String accessToken = AuthStateManager.getInstance(context.getApplicationContext()).getCurrent().getAccessToken();

            String resultErrorMessage = null;
            try {
                // The client id from Configuration is sent along with the token when joining.
                String clientId = Configuration.getInstance(context).getClientId();
                result = VaultRepository.getInstance().joinDragonRiders(accessToken, clientId);
            } catch (JSONException | IOException e) {
                e.printStackTrace();
                FirebaseCrashlyticsHelper.nonFatalException(e);
                resultErrorMessage = e.getLocalizedMessage();
            }

            // Success sends a null error. Any other code sends error_http_x with that code, and an
            // exception sends its message.
            if (result != null && result.getHttpCode() == HTTP_SUCCESS) {
                sendOnResultAcceptDragonRiderTermsEvent(action, null);
            } else if (result != null) {
                sendOnResultAcceptDragonRiderTermsEvent(action, context.getString(R.string.error_http_x, result.getHttpCode()));
            } else {
                sendOnResultAcceptDragonRiderTermsEvent(action, resultErrorMessage);
            }
        } else {
            LogHelper.getInstance().debug("Internet", "No internet :: sendOnResultGetDragonRiderHistoryEvent");
            sendOnResultAcceptDragonRiderTermsEvent(action, context.getString(R.string.internet_connection));
        }
    }

    @Override
    public void HandleLeaveDragonRidersAction(LeaveDragonRidersAction action) {
        boolean isOnline = ConnectionHelper.isNetworkAvaliable(context);
        if (isOnline) {
            APIResponseWrapper result = null;
            String accessToken = AuthStateManager.getInstance(context.getApplicationContext()).getCurrent().getAccessToken();

            String resultErrorMessage = null;
            try {
                // The action's getRemoveMarkOptIn flag is passed to the leave request.
                result = VaultRepository.getInstance().leaveDragonRiders(accessToken, action.getRemoveMarkOptIn());
            } catch (JSONException | IOException e) {
                e.printStackTrace();
                FirebaseCrashlyticsHelper.nonFatalException(e);
                resultErrorMessage = e.getLocalizedMessage();
            }

            // Sets an HTTP error only when no exception message exists, a result exists, and its
            // code is neither 200 nor 409. So 409 counts as success, as does a null result with no
            // exception. For example, a 500 becomes error_http_x with 500.
            if (StringHelper.isNullOrEmpty(resultErrorMessage) && (result == null || (result.getHttpCode() != HTTP_SUCCESS && result.getHttpCode() != HTTP_CONFLICT)) && result != null) {
                resultErrorMessage = context.getString(R.string.error_http_x, result.getHttpCode());
            }

            // A single send covers every online outcome; the message is null when no error was
            // found.
            sendOnResultLeaveDragonRidersEvent(action, resultErrorMessage);
        } else {
            LogHelper.getInstance().debug("Internet", "No internet :: sendOnResultLeaveDragonRidersEvent");
            sendOnResultLeaveDragonRidersEvent(action, context.getString(R.string.internet_connection));
        }
    }

    @Override
    public void HandleManageMarketingAction(ManageMarketingAction action) {
        boolean isOnline = ConnectionHelper.isNetworkAvaliable(context);
        if (isOnline) {
            APIResponseWrapper result = null;
            String accessToken = AuthStateManager.getInstance(context.getApplicationContext()).getCurrent().getAccessToken();

            String resultErrorMessage = null;
            try {
                // The requested opt-in state goes to the server unchanged.
                result = VaultRepository.getInstance().manageMarkOptIn(accessToken, action.getIsJoinMarketing());
            } catch (JSONException | IOException e) {
                e.printStackTrace();
                FirebaseCrashlyticsHelper.nonFatalException(e);
                resultErrorMessage = e.getLocalizedMessage();
            }

            if (result != null && result.getHttpCode() == HTTP_SUCCESS) {
                // On success the event echoes the requested flag. Every failure path, including
                // offline, sends false whatever was requested.
                sendOnResultManageMarketingEvent(action, null, action.getIsJoinMarketing());
            } else if (result != null) {
                sendOnResultManageMarketingEvent(action, context.getString(R.string.error_http_x, result.getHttpCode()), false);
            } else {
                sendOnResultManageMarketingEvent(action, resultErrorMessage, false);
            }
        } else {
            LogHelper.getInstance().debug("Internet", "No internet :: sendOnResultLeaveMarketingEvent");
            sendOnResultManageMarketingEvent(action, context.getString(R.string.internet_connection), false);
        }
    }
    //endregion
}
