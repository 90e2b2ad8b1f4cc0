/*
 * Holds agent-wide state in one lazily created instance: feature flags, the app key, channel and
 * version strings, the loaded config and device info, plus static start and end times and a shared
 * state object. Callers reach it through getInstance, and building it starts a worker thread that
 * is handed this instance.
 */
package com.testin.agent.base;

import android.app.Application;
import android.content.Context;

import com.testin.agent.data.AppConfig;
import com.testin.agent.data.DeviceInfo;
import com.testin.agent.data.SharedState;

import java.util.HashSet;
import java.util.Set;

public class TestinGVariables extends Application
{
  public boolean monitorOn;
  public boolean sessionEnabled = true;
  public boolean networkEnabled = true;
  public boolean collectEnabled = true;
  public Context appContext;
  public String appKey;
  public String channel;
  public String version;
  public boolean enabled;
  private AppConfig appConfig;
  public static long startTime = 0L;
  public static long endTime = 0L;
  public static SharedState wrapper = new SharedState();

  public Long lastCrashTime = null;
  public Long lastOnlineConfigTime = null;
  public Set scriptBlackList = new HashSet();

  public AppConfig getConfig()
  {
    return this.appConfig;
  }

  public void setConfig(AppConfig config) {
    this.appConfig = config;
  }

  public void setInfo(DeviceInfo info) {
    this.info = info;
  }

  public DeviceInfo getInfo() {
    return this.info;
  }

  private static TestinGVariables instance = null;
  private DeviceInfo info;

  /**
   * Private, so the instance comes only from getInstance; every field is set before startWorker,
   * and starting a thread makes those values visible to it.
   */
  private TestinGVariables()
  {
    this.monitorOn = false;

    this.appContext = null;
    this.appKey = "";
    this.channel = "";
    this.version = "";
    this.enabled = true;
    this.appConfig = null;
    this.info = null;

    startWorker();
  }

  public static synchronized TestinGVariables getInstance()
  {
    // This check runs under the class lock, so concurrent first calls build one instance and start
    // one worker.
    if (instance == null) {
      instance = new TestinGVariables();
    }

    return instance;
  }

  // Starts the background thread that works on this shared state.
  private void startWorker() {
    new WorkerThread(this).start();
  }
}
