package com.cytevo.manager;

import android.app.Application;

import androidx.work.Configuration;

import com.cytevo.appbase.eventbus.action.InitializeAction;
import com.cytevo.appbase.helper.BusHelper;
import com.cytevo.manager.business.manager.AdvanceSearchManager;
import com.cytevo.manager.business.manager.AlertManager;
import com.cytevo.manager.business.manager.CardsManager;
import com.cytevo.manager.business.manager.DeckManager;
import com.cytevo.manager.business.manager.DragonRiderManager;
import com.cytevo.manager.business.manager.FolderManager;
import com.cytevo.manager.business.manager.ListsManager;
import com.cytevo.manager.business.manager.LoadingManager;
import com.cytevo.manager.business.manager.ProfileManager;
import com.cytevo.manager.business.manager.SoldManager;
import com.cytevo.manager.business.manager.SubscriptionManager;
import com.cytevo.manager.business.manager.WishlistManager;
import com.cytevo.manager.helper.AppAuthHelper;
import com.cytevo.manager.helper.ManagerPreferencesHelper;
import com.google.firebase.FirebaseApp;

/**
 * The application: sets up Firebase, the preferences and sign-in helpers and every manager, then posts the one
 * InitializeAction that the managers wait for before handling any other action. It also gives WorkManager its
 * (default) configuration, so WorkManager starts on its first use.
 */
public class CytevoApplication extends Application implements Configuration.Provider
{
	@Override
	public void onCreate()
	{
		super.onCreate();
		// Runs first: the API clients call FirebaseRemoteConfig.getInstance() in their
		// constructors, which needs an initialized FirebaseApp.
		FirebaseApp.initializeApp(this);

		// Set up ahead of the managers, so they are ready whenever a manager reaches them.
		ManagerPreferencesHelper.getInstance().setup(this);
		AppAuthHelper.getInstance().setup(this);

		// Each manager is set up before the InitializeAction below is posted.
		AdvanceSearchManager.getInstance().setup(this);
		AlertManager.getInstance().setup(this);
		CardsManager.getInstance().setup(this);
		DeckManager.getInstance().setup(this);
		DragonRiderManager.getInstance().setup(this);
		FolderManager.getInstance().setup(this);
		ListsManager.getInstance().setup(this);
		LoadingManager.getInstance().setup(this);
		ProfileManager.getInstance().setup(this);
		SoldManager.getInstance().setup(this);
		WishlistManager.getInstance().setup(this);
		SubscriptionManager.getInstance().setup(this);

		// Posted last, once every manager is set up; the managers handle no other action before
		// this one arrives.
		BusHelper.getInstance().post(new InitializeAction());
	}

	@Override
	public Configuration getWorkManagerConfiguration()
	{
		// A fresh default configuration on each call; WorkManager asks for it when it first
		// initializes.
		return new Configuration.Builder().build();
	}
}
