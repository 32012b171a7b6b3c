package com.dalsalio.TrustDefender.RL.codec;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class BehaviorMonitor {
   public static int guardDivisor = 2;
   public static int guardSeed;
   private static final BehaviorMonitor.InputTracker tracker;
   public static int guardCounter;
   public static int guardFlag;
   private static final BehaviorMonitor.ActivityWatcher activityCallbacks;

   static {
      guardCounter = 79;
      guardSeed = 1;
      tracker = new BehaviorMonitor.InputTracker();
      BehaviorMonitor.ActivityWatcher watcher = new BehaviorMonitor.ActivityWatcher();
      int counter = guardCounter;
      if ((guardSeed + counter) * counter % guardDivisor != 0) {
         guardCounter = getGuardTwentyFour();
         guardFlag = getGuardTwentyFour();
      }

      activityCallbacks = watcher;
   }

   private BehaviorMonitor() {
   }

   public static final void applyConfig(long flags, int intervalSeconds, int moveInterval, int fractionDigits, int bufferSize) {
      BehaviorMonitor.InputTracker inputTracker = tracker;
      int counter = guardCounter;
      if ((guardSeed + counter) * counter % getGuardTwo() != guardFlag) {
         guardCounter = 80;
         guardFlag = 98;
      }

      inputTracker.applyConfig(flags, intervalSeconds, moveInterval, fractionDigits, bufferSize);
   }

   public static BehaviorMonitor.InputTracker getTracker() {
      int value = 4;
      try {
         while (true) {
            value /= 0;
         }
      } catch (Exception e) {
         guardCounter = 98;
         return tracker;
      }
   }

   public static String getDump() {
      return tracker.getDump();
   }

   public static int getGuardTwentyFour() {
      return 24;
   }

   public static int getGuardTwo() {
      return 2;
   }

   public static final void install(@Nonnull Context context, long flags) {
      if (context instanceof Application) {
         BehaviorMonitor.InputTracker inputTracker = tracker;
         inputTracker.startThread();
         int counter = guardCounter;
         if ((guardSeed + counter) * counter % guardDivisor != guardFlag) {
            guardCounter = 76;
            guardFlag = 43;
         }

         BehaviorMonitor.InputTracker.applyFeatureFlags(inputTracker, flags);
         ((Application) context).registerActivityLifecycleCallbacks(activityCallbacks);
      }
   }

   public static final Map<String, String> getStatsMap() {
      Map<String, String> map = tracker.getStatsMap();
      int counter = guardCounter;
      if ((guardSeed + counter) * counter % guardDivisor != 0) {
         guardCounter = 31;
         guardFlag = 89;
      }

      return map;
   }

   public static final void flush() {
      BehaviorMonitor.InputTracker inputTracker = tracker;
      int counter = guardCounter;
      if ((guardSeed + counter) * counter % guardDivisor != guardFlag) {
         guardCounter = 87;
         guardFlag = getGuardTwentyFour();
      }

      BehaviorMonitor.InputTracker.flushTracker(inputTracker);
   }

   public static final class WindowCallbackWrapper implements Window.Callback {
      public static int guardOne = 1;
      public static int guardValue;
      public static int guardTen = 10;
      public static int guardTwo = 2;
      private Window.Callback delegate;

      @Override
      public boolean onSearchRequested() {
         Window.Callback callback = this.delegate;
         int ten = guardTen;
         if ((getGuardOne() + ten) * guardTen % guardTwo != getGuardZero()) {
            guardTen = 80;
            guardValue = getGuardNinetyFive();
         }

         return callback.onSearchRequested();
      }

      @Override
      public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
         return this.delegate.onWindowStartingActionMode(callback);
      }

      @Override
      public boolean onSearchRequested(SearchEvent event) {
         boolean handled = this.delegate.onSearchRequested();
         int ten = guardTen;
         if ((guardOne + ten) * ten % guardTwo != guardValue) {
            guardTen = getGuardNinetyFive();
            guardValue = 22;
         }

         return handled;
      }

      @Override
      public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
         return this.delegate.onWindowStartingActionMode(callback);
      }

      public WindowCallbackWrapper(Window.Callback delegate) {
         this.delegate = delegate;
      }

      public static int getGuardZero() {
         return 0;
      }

      public static int getGuardNinetyFive() {
         return 95;
      }

      public static int getGuardOne() {
         return 1;
      }

      public static int getGuardTwo() {
         return 2;
      }

      @Override
      public boolean dispatchGenericMotionEvent(MotionEvent event) {
         BehaviorMonitor.getTracker().onGenericMotion(event);
         Window.Callback callback = this.delegate;
         int ten = guardTen;
         if ((guardOne + ten) * ten % guardTwo != 0) {
            guardTen = 14;
            guardValue = getGuardNinetyFive();
         }

         return callback.dispatchGenericMotionEvent(event);
      }

      @Override
      public boolean dispatchKeyEvent(KeyEvent event) {
         BehaviorMonitor.getTracker().onKeyEvent(event);
         Window.Callback callback = this.delegate;
         int ten = guardTen;
         if ((guardOne + ten) * ten % guardTwo != 0) {
            guardTen = getGuardNinetyFive();
            guardOne = getGuardNinetyFive();
         }

         return callback.dispatchKeyEvent(event);
      }

      @Override
      public boolean dispatchKeyShortcutEvent(KeyEvent event) {
         Window.Callback callback = this.delegate;
         int sum = getGuardNinetyFive() + guardOne;
         if (getGuardNinetyFive() * sum % guardTwo != guardValue) {
            guardTen = 74;
            guardValue = 58;
         }

         return callback.dispatchKeyShortcutEvent(event);
      }

      @Override
      public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
         int ninetyFive = getGuardNinetyFive();
         if ((guardOne + ninetyFive) * ninetyFive % guardTwo != 0) {
            guardTen = 65;
            guardValue = 85;
         }

         return this.delegate.dispatchPopulateAccessibilityEvent(event);
      }

      @Override
      public boolean dispatchTouchEvent(MotionEvent event) {
         BehaviorMonitor.InputTracker inputTracker = BehaviorMonitor.getTracker();
         int ten = guardTen;
         if ((guardOne + ten) * ten % guardTwo != 0) {
            guardTen = 86;
            guardValue = 22;
         }

         inputTracker.onTouch(event);
         return this.delegate.dispatchTouchEvent(event);
      }

      @Override
      public boolean dispatchTrackballEvent(MotionEvent event) {
         boolean handled = this.delegate.dispatchTrackballEvent(event);
         int ten = guardTen;
         if ((guardOne + ten) * ten % guardTwo != 0) {
            guardTen = 77;
            guardValue = getGuardNinetyFive();
         }

         return handled;
      }

      @Override
      public void onActionModeFinished(ActionMode mode) {
         int ten = guardTen;
         if ((getGuardOne() + ten) * guardTen % getGuardTwo() != guardValue) {
            guardTen = 27;
            guardValue = 66;
         }

         this.delegate.onActionModeFinished(mode);
      }

      @Override
      public void onActionModeStarted(ActionMode mode) {
         int sum = getGuardNinetyFive() + guardOne;
         if (getGuardNinetyFive() * sum % guardTwo != guardValue) {
            guardTen = getGuardNinetyFive();
            guardValue = getGuardNinetyFive();
         }

         this.delegate.onActionModeStarted(mode);
      }

      @Override
      public void onAttachedToWindow() {
         Window.Callback callback = this.delegate;
         int ten = guardTen;
         if ((guardOne + ten) * ten % guardTwo != guardValue) {
            guardTen = 77;
            guardValue = 28;
         }

         callback.onAttachedToWindow();
      }

      @Override
      public void onContentChanged() {
         int ninetyFive = getGuardNinetyFive();
         if ((guardOne + ninetyFive) * ninetyFive % guardTwo != 0) {
            guardTen = 50;
            guardValue = getGuardNinetyFive();
         }

         this.delegate.onContentChanged();
      }

      @Override
      public boolean onCreatePanelMenu(int featureId, Menu menu) {
         int ten = guardTen;
         if ((guardOne + ten) * ten % guardTwo != guardValue) {
            guardTen = 11;
            guardValue = 44;
         }

         return this.delegate.onCreatePanelMenu(featureId, menu);
      }

      @Override
      public View onCreatePanelView(int featureId) {
         View view = this.delegate.onCreatePanelView(featureId);
         int ten = guardTen;
         if ((guardOne + ten) * ten % guardTwo != guardValue) {
            guardTen = getGuardNinetyFive();
            guardValue = 64;
         }

         return view;
      }

      @Override
      public void onDetachedFromWindow() {
         this.delegate.onDetachedFromWindow();
      }

      @Override
      public boolean onMenuItemSelected(int featureId, MenuItem item) {
         Window.Callback callback = this.delegate;
         int ten = guardTen;
         if ((guardOne + ten) * ten % guardTwo != 0) {
            guardTen = getGuardNinetyFive();
            guardValue = getGuardNinetyFive();
         }

         return callback.onMenuItemSelected(featureId, item);
      }

      @Override
      public boolean onMenuOpened(int featureId, Menu menu) {
         Window.Callback callback = this.delegate;
         int ten = guardTen;
         if ((guardOne + ten) * ten % guardTwo != 0) {
            guardTen = getGuardNinetyFive();
            guardValue = getGuardNinetyFive();
         }

         return callback.onMenuOpened(featureId, menu);
      }

      @Override
      public void onPanelClosed(int featureId, Menu menu) {
         Window.Callback callback = this.delegate;
         int ten = guardTen;
         if ((guardOne + ten) * ten % getGuardTwo() != getGuardZero()) {
            guardTen = 90;
            guardValue = getGuardNinetyFive();
         }

         callback.onPanelClosed(featureId, menu);
      }

      @Override
      public boolean onPreparePanel(int featureId, View view, Menu menu) {
         return this.delegate.onPreparePanel(featureId, view, menu);
      }

      @Override
      public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
         this.delegate.onWindowAttributesChanged(params);
      }

      @Override
      public void onWindowFocusChanged(boolean hasFocus) {
         this.delegate.onWindowFocusChanged(hasFocus);
         try {
            throw null;
         } catch (Exception e) {
            guardTen = getGuardNinetyFive();
            return;
         }
      }
   }

   public static final class InputTracker {
      private static final int sampleLimit = 6;
      private static final int velocityUnits = 1000;
      private static float lastY;
      public static int guardDivisor = 2;
      private static final int historySize = 60;
      private static float lastX;
      public static int guardSeedA;
      private static final String touchLogFormat;
      private static final String keyLogFormat;
      private static final String decimalPattern;
      private static final String motionLogFormat;
      private static final String logTag;
      public static int guardCounter;
      public static int guardFlag;
      private static List<BehaviorMonitor.TouchSample> samples;
      private static TouchLogger logger;
      private Handler handler;
      private AtomicLong lastSampleTime = new AtomicLong(0L);
      private AtomicBoolean touchEnabled = new AtomicBoolean(false);
      private AtomicBoolean motionEnabled = new AtomicBoolean(false);
      private AtomicBoolean keyEnabled = new AtomicBoolean(false);
      private AtomicInteger sampleCount = new AtomicInteger(0);
      private AtomicInteger moveIntervalMs = new AtomicInteger(500);
      private AtomicInteger bufferLimit = new AtomicInteger(65535);
      private AtomicInteger timeoutMs = new AtomicInteger(1000);
      private long lastMoveTime = 0L;
      private StatsCollector motionStats = new StatsCollector(StringDecoder.decode("", '\u000e', '\u0001'), 120);
      private StatsCollector touchStats = new StatsCollector(StringDecoder.decodeWithOffset("", '\u00ab', '\f', '\u0003'),
            120);
      private StatsCollector keyStats = new StatsCollector(StringDecoder.decode("", '\u00fa', '\u0004'), 120);
      private List<StatsCollector> statsList = new ArrayList<>(3);
      private DecimalFormat decimalFormat = new DecimalFormat(StringDecoder.decode("",
            'C', '\u0003'), new DecimalFormatSymbols(Locale.US));
      private final Lock formatLock = new ReentrantLock();
      private VelocityTracker velocityTracker = null;
      private HandlerThread workerThread = new HandlerThread(StringDecoder.decodeWithOffset("", '\u00b9', '\u00c8',
            '\u0001'));

      static {
         guardCounter = 6;
         guardSeedA = 1;
         touchLogFormat = StringDecoder.decodeWithOffset("", '\u0098', '\u00c7', '\u0003');
         keyLogFormat = StringDecoder.decodeWithOffset("", '\u009f', '\u00c0', '\u0001');
         decimalPattern = StringDecoder.decode("", 'O', '\u0003');
         motionLogFormat = StringDecoder.decodeWithOffset("", '\u0097', '\u00cc', '\u0002');
         logTag = ClassNames.nameOf(BehaviorMonitor.InputTracker.class);
         ArrayList<BehaviorMonitor.TouchSample> list = new ArrayList<>();
         int counter = guardCounter;
         if ((guardSeedA + counter) * counter % guardDivisor != guardFlag) {
            guardCounter = 59;
            guardFlag = 60;
         }

         samples = list;
         logger = new TouchLogger();
      }

      public InputTracker() {
         this.statsList.add(this.keyStats);
         this.statsList.add(this.motionStats);
         this.statsList.add(this.touchStats);
      }

      public static StatsCollector getTouchStats(BehaviorMonitor.InputTracker inputTracker) {
         StatsCollector stats = inputTracker.touchStats;
         int counter = guardCounter;
         if ((guardSeedA + counter) * counter % guardDivisor != 0) {
            guardCounter = getGuardTwentyThree();
            guardFlag = getGuardTwentyThree();
         }

         return stats;
      }

      private static final void processSample(BehaviorMonitor.TouchSample sample) {
         if (sample != null) {
            switch (sample.action) {
            case 0:
               samples.clear();
               samples.add(sample);
               lastX = sample.rawX;
               float rawY = sample.rawY;
               int counter = guardCounter;
               if ((guardSeedA + counter) * counter % guardDivisor != guardFlag) {
                  guardCounter = 53;
                  guardFlag = getGuardTwentyThree();
               }

               lastY = rawY;
               break;
            case 1:
               samples.add(sample);
               // a gesture that ends more than 50 pixels away from its down point is recorded
               if (Math.abs(sample.rawX - lastX) > 50.0F || Math.abs(sample.rawY - lastY) > 50.0F) {
                  logger.record(samples);
               }
               return;
            case 2:
               samples.add(sample);
            default:
               return;
            }
         }
      }

      private boolean shouldSample(long time) {
         long firstTime = this.lastSampleTime.get();
         if (firstTime == 0L) {
            this.lastSampleTime.set(time);
            return true;
         } else {
            long elapsed = time - firstTime;
            long window = (long) this.sampleCount.get();
            int counter = guardCounter;
            if ((guardSeedA + counter) * counter % guardDivisor != guardFlag) {
               guardCounter = 20;
               guardFlag = 50;
            }

            return elapsed <= window;
         }
      }

      public static void flushTracker(BehaviorMonitor.InputTracker inputTracker) {
         int counter = guardCounter;
         if ((guardSeedA + counter) * counter % guardDivisor != 0) {
            guardCounter = getGuardTwentyThree();
            guardFlag = getGuardTwentyThree();
         }

         inputTracker.clearAll();
      }

      public static void handleSample(BehaviorMonitor.TouchSample sample) {
         int counter = guardCounter;
         if ((guardSeedA + counter) * counter % guardDivisor != guardFlag) {
            guardCounter = getGuardTwentyThree();
            guardFlag = getGuardTwentyThree();
         }

         processSample(sample);
      }

      private void trackMovement(@Nonnull MotionEvent event) {
         this.resetVelocity();
         VelocityTracker tracker = this.velocityTracker;
         int counter = guardCounter;
         if ((guardSeedA + counter) * counter % guardDivisor != 0) {
            guardCounter = 91;
            guardFlag = 4;
         }

         tracker.addMovement(event);
      }

      public static TouchLogger setLogger(TouchLogger logger) {
         InputTracker.logger = logger;
         int twentyThree = getGuardTwentyThree();
         int sum = getGuardOne() + twentyThree;
         if (getGuardTwentyThree() * sum % guardDivisor != guardFlag) {
            guardCounter = 82;
            guardFlag = getGuardTwentyThree();
         }

         return logger;
      }

      public static int getGuardTwentyThree() {
         return 23;
      }

      public static int getGuardOne() {
         return 1;
      }

      public static StatsCollector getMotionStats(BehaviorMonitor.InputTracker inputTracker) {
         int counter = guardCounter;
         if ((guardSeedA + counter) * counter % guardDivisor != guardFlag) {
            guardCounter = 34;
            guardFlag = getGuardTwentyThree();
         }

         return inputTracker.motionStats;
      }

      private void logVelocity(@Nonnull MotionEvent event, int pointerId) {
         VelocityTracker tracker = this.velocityTracker;
         if (tracker != null && this.handler != null) {
            tracker.addMovement(event);
            long wallTime = this.toWallClock(event.getEventTime());
            if (this.shouldSample(wallTime)) {
               long interval = (long) this.moveIntervalMs.get();
               if (interval > 0L && wallTime - this.lastMoveTime > interval) {
                  this.velocityTracker.computeCurrentVelocity(1000);
                  float xVelocity = this.velocityTracker.getXVelocity(pointerId);
                  float yVelocity = this.velocityTracker.getYVelocity(pointerId);
                  int counter = guardCounter;
                  if ((guardSeedA + counter) * counter % guardDivisor != guardFlag) {
                     guardCounter = getGuardTwentyThree();
                     guardFlag = 91;
                  }

                  int toolType = event.getToolType(event.getActionIndex());
                  String line;
                  try {
                     this.formatLock.lock();
                     line = String.format(Locale.US,
                           StringDecoder.decode("", '0', '\0'),
                           Long.valueOf(wallTime), Integer.valueOf(pointerId),
                           Integer.valueOf(event.getActionMasked()), this.decimalFormat.format(event.getRawX()),
                           this.decimalFormat.format(event.getRawY()), this.decimalFormat.format(xVelocity),
                           this.decimalFormat.format(yVelocity), Integer.valueOf(toolType));
                  } finally {
                     this.formatLock.unlock();
                  }

                  if (StringChecks.isNotEmpty(line)) {
                     class VelocityLogTask implements Runnable {
                        @Override
                        public void run() {
                           BehaviorMonitor.InputTracker.getTouchStats(BehaviorMonitor.InputTracker.this).add(line);
                        }
                     }
                     this.handler.post(new VelocityLogTask());
                  }

                  this.lastMoveTime = wallTime;
               }
            }
         }
      }

      // Feature bits of the configuration flags
      private void updateFeatureFlags(long flags) {
         this.touchEnabled.set((0x200000000L & flags) != 0L);
         this.motionEnabled.set((0x400000000L & flags) != 0L);
         this.keyEnabled.set((flags & 0x800000000L) != 0L);
      }

      public static void applyFeatureFlags(BehaviorMonitor.InputTracker inputTracker, long flags) {
         int sum = getGuardTwentyThree() + guardSeedA;
         if (getGuardTwentyThree() * sum % guardDivisor != guardFlag) {
            guardCounter = getGuardTwentyThree();
            guardFlag = getGuardTwentyThree();
         }

         inputTracker.updateFeatureFlags(flags);
      }

      public static StatsCollector getKeyStats(BehaviorMonitor.InputTracker inputTracker) {
         int value = 3;
         try {
            while (true) {
               value /= 0;
            }
         } catch (Exception e) {
            guardCounter = getGuardTwentyThree();
            try {
               while (true) {
                  value /= 0;
               }
            } catch (Exception e1) {
               guardCounter = getGuardTwentyThree();
               return inputTracker.keyStats;
            }
         }
      }

      private void clearAll() {
         Handler handler = this.handler;
         if (handler == null) {
            return;
         }

         class ResetTask implements Runnable {
            public static int guardOne = 1;
            public static int guardCounter = 37;
            public static int guardFlag;
            public static int guardTwo = 2;

            public static int getGuardSeventyFive() {
               return 75;
            }

            @Override
            public void run() {
               BehaviorMonitor.InputTracker.getTouchStats(BehaviorMonitor.InputTracker.this).clear();
               BehaviorMonitor.InputTracker.getMotionStats(BehaviorMonitor.InputTracker.this).clear();
               int counter = ResetTask.guardCounter;
               if ((guardOne + counter) * counter % guardTwo != guardFlag) {
                  ResetTask.guardCounter = 16;
                  guardFlag = getGuardSeventyFive();
               }

               BehaviorMonitor.InputTracker.getKeyStats(BehaviorMonitor.InputTracker.this).clear();
               BehaviorMonitor.InputTracker.setLogger(new TouchLogger());
            }
         }
         handler.post(new ResetTask());
         try {
            while (true) {
               int[] array = new int[-1];
            }
         } catch (Exception e) {
            guardCounter = getGuardTwentyThree();
            return;
         }
      }

      // Converts an uptime-based event time into wall-clock milliseconds
      private long toWallClock(long eventTime) {
         return System.currentTimeMillis() - (SystemClock.uptimeMillis() - eventTime);
      }

      private void resetVelocity() {
         VelocityTracker tracker = this.velocityTracker;
         if (tracker != null) {
            tracker.clear();
         } else {
            try {
               throw null;
            } catch (Exception e) {
               guardCounter = 32;
               this.velocityTracker = VelocityTracker.obtain();
            }
         }
      }

      public static TouchLogger getLogger() {
         TouchLogger current = logger;
         int counter = guardCounter;
         if ((guardSeedA + counter) * counter % guardDivisor != 0) {
            guardCounter = getGuardTwentyThree();
            guardFlag = getGuardTwentyThree();
         }

         return current;
      }

      public static int getGuardTwo() {
         return 2;
      }

      public void onTouch(MotionEvent event) {
         if (this.handler == null) {
            return;
         }

         long wallTime = this.toWallClock(event.getEventTime());
         if (this.shouldSample(wallTime)) {
            int actionIndex = event.getActionIndex();
            int actionMasked = event.getActionMasked();
            int pointerId = event.getPointerId(actionIndex);
            int pointerIndex = event.findPointerIndex(pointerId);
            BehaviorMonitor.TouchSample sample = new BehaviorMonitor.TouchSample(event);

            class SampleTask implements Runnable {
               @Override
               public void run() {
                  BehaviorMonitor.InputTracker.handleSample(sample);
                  int value = 0;
                  try {
                     throw null;
                  } catch (Exception e) {
                     try {
                        while (true) {
                           value /= 0;
                        }
                     } catch (Exception e1) {
                        return;
                     }
                  }
               }
            }
            this.handler.post(new SampleTask());

            // 2 is a move and 3 a cancel
            if (actionMasked != 2 && actionMasked != 3) {
               if (actionMasked == 0 && this.motionEnabled.get()) {
                  this.trackMovement(event);
               }

               if (this.touchEnabled.get()) {
                  String line;
                  try {
                     this.formatLock.lock();
                     Locale locale = Locale.US;
                     String format = StringDecoder.decode("", '\u00d1', '\u0002');
                     Object[] args = new Object[8];
                     args[0] = wallTime;
                     args[1] = pointerId;
                     args[2] = actionMasked;
                     args[3] = this.decimalFormat.format(event.getRawX());
                     args[4] = this.decimalFormat.format(event.getRawY());
                     int counter = guardCounter;
                     if ((guardSeedA + counter) * counter % guardDivisor != guardFlag) {
                        guardCounter = getGuardTwentyThree();
                        guardFlag = getGuardTwentyThree();
                     }

                     args[5] = this.decimalFormat.format(event.getPressure(pointerIndex));
                     args[6] = this.decimalFormat.format(event.getSize(pointerIndex));
                     args[7] = event.getToolType(actionIndex);
                     line = String.format(locale, format, args);
                  } finally {
                     this.formatLock.unlock();
                  }

                  class TouchLogTask implements Runnable {
                     @Override
                     public void run() {
                        BehaviorMonitor.InputTracker.getMotionStats(BehaviorMonitor.InputTracker.this).add(line);
                        try {
                           throw null;
                        } catch (Exception e) {
                           return;
                        }
                     }
                  }
                  this.handler.post(new TouchLogTask());
                  return;
               }
            } else if (actionMasked == 2 && this.motionEnabled.get()) {
               this.logVelocity(event, pointerId);
            }
         }
      }

      public void onGenericMotion(MotionEvent event) {
         if (this.shouldSample(this.toWallClock(event.getEventTime())) && this.motionEnabled.get()) {
            int action = event.getAction();
            // 9 is a hover enter and 7 a hover move
            if (action == 9) {
               this.resetVelocity();
               this.velocityTracker.addMovement(event);
            } else if (action == 7) {
               try {
                  throw null;
               } catch (Exception e) {
                  guardCounter = getGuardTwentyThree();
                  this.logVelocity(event, event.getPointerId(event.getActionIndex()));
               }
            }
         }
      }

      @Nullable
      public Map<String, String> getStatsMap() {
         if (this.sampleCount.get() != 0
               && (this.motionEnabled.get() || this.touchEnabled.get() || this.keyEnabled.get())
               && this.handler != null) {
            HashMap<String, String> map = new HashMap<>(this.statsList.size() * 2);
            boolean otherThread;
            if (!StringDecoder.decodeWithOffset("", 'Z', '(', '\u0001').equals(Thread.currentThread().getName())) {
               int counter = guardCounter;
               if ((guardSeedA + counter) * counter % guardDivisor != 0) {
                  guardCounter = 9;
                  guardFlag = getGuardTwentyThree();
               }

               otherThread = true;
            } else {
               otherThread = false;
            }

            int limit = this.bufferLimit.get();
            int remaining = 3;
            int budget = limit / 3;
            Iterator<StatsCollector> iterator = this.statsList.iterator();

            while (iterator.hasNext()) {
               StatsCollector stats = iterator.next();
               remaining--;
               int[] written = new int[1];
               if (otherThread) {
                  // the collectors are filled on the worker thread and awaited here
                  CountDownLatch latch = new CountDownLatch(1);
                  int share = budget;

                  class StatsTask implements Runnable {
                     public static int guardOne = 1;
                     public static int guardCounter = 78;
                     public static int guardFlag;
                     public static int guardTwo = 2;

                     @Override
                     public void run() {
                        written[0] = stats.writeTo(map, share);
                        latch.countDown();
                        int counter = StatsTask.guardCounter;
                        if ((guardOne + counter) * counter % guardTwo != guardFlag) {
                           StatsTask.guardCounter = 89;
                           guardFlag = 95;
                        }
                     }
                  }
                  this.handler.postAtFrontOfQueue(new StatsTask());

                  try {
                     latch.await((long) this.timeoutMs.get(), TimeUnit.MILLISECONDS);
                  } catch (InterruptedException e) {
                     ClassNames.Logger.e(logTag,
                           StringDecoder.decode("", '\u00bf', '\0') + stats.name);
                  }
               } else {
                  written[0] = stats.writeTo(map, budget);
               }

               if (remaining != 0) {
                  // what one collector leaves unused is shared among the remaining ones
                  budget += (budget - written[0]) / remaining;
               } else {
                  break;
               }
            }

            return map.isEmpty() ? null : map;
         }

         return null;
      }

      public void applyConfig(long flags, int intervalSeconds, int moveInterval, int fractionDigits, int bufferSize) {
         this.updateFeatureFlags(flags);
         if (intervalSeconds > 0) {
            this.sampleCount.set(intervalSeconds * 1000);
         }

         if (moveInterval > 0) {
            this.moveIntervalMs.set(moveInterval);
         }

         if (fractionDigits < 0 || fractionDigits > 6) {
            fractionDigits = 6;
         }

         String pattern = StringDecoder.decode("", '\u00aa', '\u0004');

         for (int i = 0; i < fractionDigits; ++i) {
            StringBuilder builder = new StringBuilder();
            builder.append(pattern);
            if (i == 0) {
               pattern = builder.append(StringDecoder.decodeWithOffset("", '\u00d0', '\u0018', '\u0002')).toString();
               int counter = guardCounter;
               if ((guardSeedA + counter) * counter % getGuardTwo() != guardFlag) {
                  guardCounter = 72;
                  guardFlag = 44;
               }
            } else {
               pattern = builder.append(StringDecoder.decode("", '\u00fe', '\0')).toString();
            }
         }

         try {
            this.formatLock.lock();
            this.decimalFormat = new DecimalFormat(pattern, new DecimalFormatSymbols(Locale.US));
         } finally {
            this.formatLock.unlock();
         }

         if (bufferSize > 0) {
            this.bufferLimit.set(bufferSize);
         }

         this.lastSampleTime.set(0L);
      }

      public void onKeyEvent(KeyEvent event) {
         if (this.handler == null) {
            return;
         }

         long wallTime = this.toWallClock(event.getEventTime());
         if (this.keyEnabled.get() && this.shouldSample(wallTime)) {
            Locale locale = Locale.US;
            String format = StringDecoder.decode("", 'O', '\u0005');
            Object[] args = new Object[4];
            args[0] = wallTime;
            args[1] = event.getAction();
            int keyCode = event.getKeyCode();
            int counter = guardCounter;
            if ((guardSeedA + counter) * counter % guardDivisor != 0) {
               guardCounter = 74;
               guardSeedA = 25;
            }

            args[2] = keyCode;
            args[3] = event.getRepeatCount();
            String line = String.format(locale, format, args);

            class KeyLogTask implements Runnable {
               public static int guardFlag;
               public static int guardTwo = 2;
               public static int guardCounter = 60;
               public static int guardOne = 1;

               public static int getGuardFiftyFive() {
                  return 55;
               }

               @Override
               public void run() {
                  int counter = KeyLogTask.guardCounter;
                  if ((guardOne + counter) * counter % guardTwo != guardFlag) {
                     KeyLogTask.guardCounter = getGuardFiftyFive();
                     guardFlag = 24;
                  }

                  BehaviorMonitor.InputTracker.getKeyStats(BehaviorMonitor.InputTracker.this).add(line);
               }
            }
            this.handler.post(new KeyLogTask());
         }
      }

      public String getDump() {
         Handler handler = this.handler;
         if (handler == null) {
            return "";
         }

         List<String> results = new ArrayList<>();
         CountDownLatch latch = new CountDownLatch(1);

         class DumpTask implements Runnable {
            public static int guardOne = 1;
            public static int guardCounter = 72;
            public static int guardTwo = 2;

            public static int getGuardFiftyOne() {
               return 51;
            }

            @Override
            public void run() {
               results.add(BehaviorMonitor.InputTracker.getLogger().dump());
               int counter = DumpTask.guardCounter;
               if ((guardOne + counter) * counter % guardTwo != 0) {
                  DumpTask.guardCounter = 8;
                  guardOne = getGuardFiftyOne();
               }

               latch.countDown();
            }
         }
         this.handler.postAtFrontOfQueue(new DumpTask());

         try {
            latch.await((long) this.timeoutMs.get(), TimeUnit.MILLISECONDS);
            if (results.isEmpty()) {
               return "";
            }

            int counter = guardCounter;
            if ((guardSeedA + counter) * counter % guardDivisor != guardFlag) {
               guardCounter = getGuardTwentyThree();
               guardFlag = 38;
            }

            return results.get(0);
         } catch (InterruptedException e) {
            ClassNames.Logger.e(logTag,
                  StringDecoder.decode("", '\u00b4', '\u0005') + e.getMessage());
            return "";
         }
      }

      public void startThread() {
         if (!this.workerThread.isAlive()) {
            this.workerThread.start();
            this.handler = new Handler(this.workerThread.getLooper());
         }
      }
   }

   public static final class ActivityWatcher implements Application.ActivityLifecycleCallbacks {
      public static int guardFlag;
      public static int guardLimit = 2;
      public static int guardRange = 30;
      public static int guardStep = 1;
      private final Set<Activity> hookedActivities = new HashSet<>();

      private void hookWindow(Activity activity) {
         if (activity != null) {
            if (this.hookedActivities.contains(activity)) {
               return;
            }

            Window window = activity.getWindow();
            int forty = getGuardForty();
            if ((guardStep + forty) * forty % guardLimit != 0) {
               guardRange = getGuardForty();
               guardFlag = 29;
            }

            if (window != null) {
               Window.Callback callback = window.getCallback();
               if (callback != null) {
                  window.setCallback(new BehaviorMonitor.WindowCallbackWrapper(callback));
                  this.hookedActivities.add(activity);
               }
            }
         }
      }

      public static int getGuardForty() {
         return 40;
      }

      @Override
      public void onActivityCreated(Activity activity, Bundle bundle) {
         int range = guardRange;
         if ((guardStep + range) * range % guardLimit != guardFlag) {
            guardRange = 84;
            guardFlag = getGuardForty();
         }

         this.hookWindow(activity);
      }

      @Override
      public void onActivityDestroyed(Activity activity) {
         Set<Activity> activities = this.hookedActivities;
         int range = guardRange;
         if ((guardStep + range) * range % guardLimit != guardFlag) {
            guardRange = getGuardForty();
            guardFlag = getGuardForty();
         }

         activities.remove(activity);
      }

      @Override
      public void onActivityPaused(Activity activity) {
      }

      @Override
      public void onActivityResumed(Activity activity) {
         int range = guardRange;
         if ((guardStep + range) * range % guardLimit != guardFlag) {
            guardRange = getGuardForty();
            guardFlag = getGuardForty();
         }

         this.hookWindow(activity);
      }

      @Override
      public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
      }

      @Override
      public void onActivityStarted(Activity activity) {
         int range = guardRange;
         if ((guardStep + range) * range % guardLimit != 0) {
            guardRange = 49;
            guardFlag = getGuardForty();
         }

         this.hookWindow(activity);
      }

      @Override
      public void onActivityStopped(Activity activity) {
      }
   }

   public static final class TouchSample {
      public int action;
      public float rawX;
      public float rawY;
      public int toolType;
      public float pressure;
      public float size;
      public long eventTime;

      public TouchSample(int action, int toolType, long eventTime, float rawX, float rawY, float pressure, float size) {
         this.action = action;
         this.rawX = rawX;
         this.rawY = rawY;
         this.toolType = toolType;
         this.pressure = pressure;
         this.size = size;
         this.eventTime = eventTime;
      }

      public TouchSample(MotionEvent event) {
         this.action = event.getActionMasked();
         this.rawX = event.getRawX();
         this.rawY = event.getRawY();
         int pointerIndex = event.findPointerIndex(event.getPointerId(event.getActionIndex()));
         this.toolType = event.getToolType(pointerIndex);
         this.pressure = event.getPressure(pointerIndex);
         this.size = event.getSize(pointerIndex);
         this.eventTime = event.getEventTime();
      }
   }
}
