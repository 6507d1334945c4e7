/*
 * Uploads a database file to Azure Blob Storage, reading the endpoint, SAS token and container
 * name from Remote Config. uploadDatabaseBackup builds a per-user blob name with a timestamp and
 * returns whether the upload succeeded, while uploadfile performs the transfer. The upload is a
 * blocking call on the calling thread.
 */
package com.cytevo.manager.helper;

import android.os.Build;

import com.azure.storage.blob.BlobClient;
import com.azure.storage.blob.BlobClientBuilder;
import com.cytevo.appbase.helper.DateHelper;
import com.cytevo.appbase.helper.LogHelper;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;
import java.util.Date;

public class AzureStorageHelper {
    private static final String TAG = "AzureStorageHelper";

    private static final String FIREBASE_DATABASE_UPLOAD_ENDPOINT = "database_upload_endpoint";
    private static final String FIREBASE_DATABASE_UPLOAD_SAS_TOKEN = "database_upload_sas_token";
    private static final String FIREBASE_DATABASE_UPLOAD_CONTAINER_NAME = "database_upload_container_name";

    public static boolean uploadDatabaseBackup(String scgGuid, File oldDbFile)
    {
        LogHelper.getInstance().debug(TAG, "Start upload of user " + scgGuid + " database: " + oldDbFile.getAbsolutePath()) ;
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        String endpoint = firebaseRemoteConfig.getString(FIREBASE_DATABASE_UPLOAD_ENDPOINT);
        String sasToken = firebaseRemoteConfig.getString(FIREBASE_DATABASE_UPLOAD_SAS_TOKEN);
        String containerName = firebaseRemoteConfig.getString(FIREBASE_DATABASE_UPLOAD_CONTAINER_NAME);
        // The blob sits under a folder named by the user's GUID, and a timestamp to the second
        // gives uploads a second or more apart distinct names.
        String blobName = scgGuid + "/android/pt.tscg.yugiohmanager/" + scgGuid + "_105_" + DateHelper.formatDate(new Date(), "yyyy-MM-dd'T'HH:mm:ss") + ".sqlite";

        boolean uploadSuccessful = uploadfile(endpoint, sasToken, containerName, blobName, oldDbFile);

        if(uploadSuccessful)
            LogHelper.getInstance().info(TAG,"Uploaded old database to " + endpoint + containerName + "/" + blobName);
        else
            LogHelper.getInstance().info(TAG,"Failed to upload database to azure");

        return uploadSuccessful;
    }

    private static boolean uploadfile(String endpoint, String sasToken, String containerName, String blobName, File filePath)
    {
        // Below Android O nothing is uploaded and false is returned.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                BlobClient blobClient = new BlobClientBuilder()
                        .endpoint(endpoint)
                        .sasToken(sasToken)
                        .containerName(containerName)
                        .blobName(blobName)
                        .buildClient();

                // Uploads from the file's absolute path and blocks until it finishes or throws.
                blobClient.uploadFromFile(filePath.getAbsolutePath());
                return true;
            } catch (Exception ex) {
                // Any failure is logged and reported, and the method falls through to return
                // false.
                LogHelper.getInstance().error(TAG, "Failed to upload file to blob storage", ex);
                FirebaseCrashlyticsHelper.nonFatalException(ex);
            }
        }
        return false;
    }
}
