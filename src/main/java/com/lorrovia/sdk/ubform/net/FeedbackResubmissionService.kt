/*
 * A started service that listens for connectivity changes. When a network is connected or
 * connecting, it reads every row of the queue table, submits each parsed payload through a
 * Submitter and then stops itself. The receiver is created and registered in onCreate,
 * re-registered on each start command and unregistered in onDestroy. removeFromQueue deletes one
 * queued row by id.
 */
package com.lorrovia.sdk.ubform.net

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.IBinder
import com.lorrovia.sdk.ubform.ComponentRegistry
import com.lorrovia.sdk.ubform.db.DatabaseProvider
import com.lorrovia.sdk.ubform.sdk.submission.Submitter
import org.json.JSONException
import java.util.LinkedList

/**
 * Resubmits queued feedback once the network is available again.
 */
class FeedbackResubmissionService : Service() {

    /**
     * startResubmission sets this action, but onStartCommand never checks it, so any start intent
     * re-registers the receiver.
     */
    private val action = "com.lorrovia.sdk.ubform.net.action.SUBMIT"
    private lateinit var receiver: BroadcastReceiver

    /**
     * Starts this service explicitly by class. Nothing is resubmitted until the receiver sees a
     * connected network.
     */
    fun startResubmission(context: Context) {
        val intent = Intent(context, FeedbackResubmissionService::class.java)
        intent.action = action
        context.startService(intent)
    }

    override fun onCreate() {
        super.onCreate()
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = cm.activeNetworkInfo
                // If activeNetworkInfo is null or not connected, nothing is sent, and the service
                // keeps running until the next change.
                if (activeNetwork != null && activeNetwork.isConnectedOrConnecting) {
                    resubmitQueued(this@FeedbackResubmissionService)
                }
            }
        }
        registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(receiver)
    }

    override fun onBind(intent: Intent): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The receiver from onCreate is unregistered before it is registered again, so it stays
        // registered once and each connectivity change resubmits the queue once.
        unregisterReceiver(receiver)
        registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        return super.onStartCommand(intent, flags, startId)
    }

    companion object {

        /**
         * Loads all queued rows into memory and closes the cursor before any submission starts.
         */
        private fun resubmitQueued(service: FeedbackResubmissionService) {
            val helper = DatabaseProvider.getHelper(service)
            val db = helper.readableDatabase
            val cursor = db.rawQuery("SELECT id, data, retrycount FROM queue", arrayOf())

            val allPayloads = LinkedList<Payload>()

            if (cursor.moveToFirst()) {
                do {
                    try {
                        // A row whose data column fails to parse as JSON is logged and skipped,
                        // but it stays in the table.
                        val payload = Payload.parse(cursor.getString(1))
                        // Each payload carries the id of its row, which is the value
                        // removeFromQueue matches against.
                        payload.id = cursor.getString(0)
                        allPayloads.add(payload)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                } while (cursor.moveToNext())
            }
            cursor.close()

            val components = ComponentRegistry.instance.components()
            val networkClient = components.networkClient
            val storage = components.storage
            val submitter = Submitter(networkClient, storage)

            for (payload in allPayloads) {
                submitter.submit(payload, ResubmitCallback(service, payload))
            }
            // stopSelf is called once the loop ends, even when no payload was loaded.
            service.stopSelf()
        }

        /**
         * Deletes the queue rows whose id equals the given id; an unknown id deletes nothing.
         */
        fun removeFromQueue(service: FeedbackResubmissionService, id: String) {
            val helper = DatabaseProvider.getHelper(service)
            val db = helper.writableDatabase
            db.delete("queue", "id = ?", arrayOf(id))
        }
    }
}
