/*
 * Gives one class many unrelated roles: callback, factory, provider and helper methods. Each role
 * is picked by the kind code and target object passed at construction. Most methods cast target to
 * the one type they need, so an instance only works for the methods that match how it was built; a
 * mismatch fails with ClassCastException. The inset handler, toString and provide also branch on
 * kind. Roles include a network cache, inset handling for a coordinator layout or an app-compat
 * delegate, migration indexing, request JSON, a one-way binder call, and lock-guarded connection
 * callbacks. The rest are drawer menu actions, measurement log routing and consent bookkeeping.
 */
package app.handlers;

import adfactory.BannerFactory;

import ads.util.Digests;
import ads.util.JsonBodyWriter;

import adsclient.AdManagerClient;

import adview.BannerHandle;

import app.ui.listeners.AccountDeleteListener;
import app.ui.listeners.DismissDialogListener;

import appcompat.DelegateImpl;

import common.ValueHolder;

import consent.ApplicationHolder;
import consent.Checks;
import consent.ConsentManagerImpl;
import consent.ConsentState;
import consent.ExecutorHolder;
import consent.LazyProvider;
import consent.TaskExecutor;

import coordinator.ChildLayoutParams;

import gmsclient.BaseClient;
import gmsclient.ParcelRequest;

import lifecycleext.StartCallback;

import lottiecache.CacheContext;

import measurement.ConsentSource;
import measurement.ConsentType;
import measurement.LogChannels;
import measurement.MeasurementService;
import measurement.ServiceComponent;

import remote.RemoteClient;
import remote.RemoteProxy;

import room.SchemaMigration;

import shapes.PathTrimmer;
import shapes.TrimPath;

import viewcompat.CompatInsets;
import viewcompat.InsetsBuilder29;
import viewcompat.InsetsBuilder30;
import viewcompat.InsetsBuilderBase;
import viewcompat.InsetsImpl;
import viewcompat.InsetsListener;
import viewcompat.LegacyInsetsBuilder;
import viewcompat.RootInsets;
import viewcompat.ViewInsetsApi;

import viewmodel.ExtrasMap;
import viewmodel.Initializer;

import widgets.FitSystemWindows29;
import widgets.MenuListener;
import widgets.ToolbarListener;
import widgets.ViewUtils;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Path;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.util.Base64;
import android.util.JsonWriter;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.Toast;

import coordinator.CoordinatorLayout;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.fragment.app.Y_2;
import androidx.lifecycle.J_2;
import androidx.lifecycle.Q_2;
import androidx.lifecycle.U_2;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.A_2;
import com.google.android.gms.common.api.internal.I_2;
import com.google.android.gms.common.api.internal.k_2;
import com.google.android.gms.common.api.internal.l_2;
import com.google.android.gms.internal.ads.Qw;
import com.google.android.gms.internal.ads.b4_2;
import com.google.android.gms.internal.ads.b6_2;
import com.google.android.gms.internal.ads.c4_2;
import com.google.android.gms.internal.ads.ee;
import com.google.android.gms.internal.ads.rb;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.ump.ConsentInformation;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import com.dalvevex.mbapp.R;
import com.dalvevex.mbapp.activity.Main;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.internal.Intrinsics;

/**
 * Only onApplyWindowInsets, toString and provide read kind; every other method relies on the
 * runtime type of target alone, so a caller must pair each instance with the methods whose casts
 * it satisfies.
 */
public final class DispatchHandler implements InsetsListener, BannerFactory, ObjectConstructor, b4_2, JsonBodyWriter, MenuBuilder.Callback, Qw, StartCallback, k_2, I_2, ToolbarListener, U_2, MenuListener, LazyProvider, ConsentInformation.OnConsentInfoUpdateSuccessListener {
   /**
    * Codes given meaning in this class: 1 picks the coordinator-layout inset branch, 20 marks an
    * initializer array, 23 the application provider, 26 a migration map, 27 a consent map and 28 a
    * measurement component.
    */
   public final int kind;
   /**
    * The single collaborator. Its type depends on the constructor and kind, and methods cast it
    * without checking.
    */
   public final Object target;

   /**
    * Stores both values unchanged; nothing checks that target suits kind.
    */
   public DispatchHandler(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   public static String cacheFileName(String url, FileExtension extension, boolean temp) {
      String suffix = extension.extension;
      if (temp) {
         suffix = ".temp".concat(suffix);
      }
      String name = url.replaceAll("\\W+", "");
      // The cleaned name may take 242 characters minus the suffix length; a 10-character suffix
      // leaves 232. The prefix is added on top of that.
      int maxLength = 242 - suffix.length();
      // An over-long name is replaced by the MD5 of the cleaned name as lowercase hex. That is 16
      // bytes, so 32 characters, which keeps distinct long URLs apart with high probability.
      if (name.length() > maxLength) {
         MessageDigest digest;
         try {
            digest = MessageDigest.getInstance("MD5");
         } catch (NoSuchAlgorithmException e) {
            name = name.substring(0, maxLength);
            return "lottie_cache_" + name + suffix;
         }
         // The cleaned name holds only ASCII word characters, so the default charset yields the
         // same bytes on common platforms.
         byte[] hash = digest.digest(name.getBytes());
         StringBuilder builder = new StringBuilder();
         for (int i = 0; i < hash.length; i++) {
            // Formatting a negative byte with %02x adds 256 first, so each byte gives exactly two
            // digits; -1 becomes "ff".
            builder.append(String.format("%02x", hash[i]));
         }
         name = builder.toString();
      }
      return "lottie_cache_" + name + suffix;
   }

   /**
    * Asks the client target to create an ad manager for the "BANNER" format. It passes the
    * client's own config and an empty Bundle, with null or zero for every other argument, then
    * unwraps the returned wrapper as a BannerHandle.
    */
   @Override
   public BannerHandle createBannerAd() {
      AdManagerClient client = (AdManagerClient) this.target;
      return (BannerHandle) client.createAdManager(client.config, null, "BANNER", null, null, 0, null, new Bundle(), null).wrapper.unwrap();
   }

   /**
    * Always throws, so any creation must go through e with its extras.
    */
   @Override
   public Q_2 b(Class modelClass) {
      throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
   }

   @Override
   public void c(c4_2 event) {
      ((ee) this.target).c(event);
   }

   /**
    * Kind 1 treats target as a CoordinatorLayout; any other kind treats it as a DelegateImpl that
    * places an action mode view and a status guard under the top inset.
    */
   @Override
   public CompatInsets onApplyWindowInsets(View view, CompatInsets insets) {
      CompatInsets result = insets;
      Object owner = this.target;
      int flag = 1;
      switch (this.kind) {
         case 1: {
            int index = 0;
            CoordinatorLayout layout = (CoordinatorLayout) owner;
            // Skips all work, including the layout request, when the insets equal the value saved
            // by the previous call.
            if (!Objects.equals(layout.n, insets)) {
               layout.n = insets;
               boolean hasTopInset;
               if (insets.getTop() > 0) {
                  hasTopInset = true;
               } else {
                  hasTopInset = false;
               }
               // willNotDraw is set only when there is no top inset and no background, so the
               // layout keeps drawing whenever either is present.
               layout.o = hasTopInset;
               layout.setWillNotDraw(!hasTopInset && layout.getBackground() == null);
               InsetsImpl impl = insets.impl;
               if (!impl.isConsumed()) {
                  int childCount = layout.getChildCount();
                  for (; index < childCount; index++) {
                     View child = layout.getChildAt(index);
                     if (child.getFitsSystemWindows() && ((ChildLayoutParams) child.getLayoutParams()).behavior != null
                           && impl.isConsumed()) {
                        break;
                     }
                  }
               }
               // Runs once per change of insets so children are measured again against the new
               // values.
               layout.requestLayout();
            }
            // This branch always returns the incoming insets unchanged.
            return insets;
         }
         default: {
            // originalTop stays fixed while newTop may drop to 0 below; a difference between them
            // later triggers building new insets.
            int originalTop = insets.getTop();
            DelegateImpl delegate = (DelegateImpl) owner;
            int newTop = insets.getTop();
            View modeView = delegate.actionModeView;
            int showGuard;
            int visible;
            // Only an action mode view with margin params is adjusted; without one, the guard is
            // hidden and the insets pass on unchanged.
            if (modeView != null && modeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
               ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) delegate.actionModeView.getLayoutParams();
               if (delegate.actionModeView.isShown()) {
                  // The two rects are made once and reused on every later call to avoid allocation
                  // per dispatch.
                  if (delegate.tempRect == null) {
                     delegate.tempRect = new Rect();
                     delegate.tempRect2 = new Rect();
                  }
                  Rect insetsRect = delegate.tempRect;
                  Rect localRect = delegate.tempRect2;
                  // The rect starts as the incoming system insets and may be rewritten by the fit
                  // computation. Its top, left and right then become the action mode view's
                  // margins.
                  insetsRect.set(insets.getLeft(), insets.getTop(), insets.getRight(), insets.getBottom());
                  ViewGroup subDecor = delegate.subDecor;
                  if (Build.VERSION.SDK_INT >= 29) {
                     FitSystemWindows29.compute(subDecor, insetsRect, localRect);
                  } else {
                     // Older platforms only expose computeFitSystemWindows through reflection
                     if (!ViewUtils.initialized) {
                        // The flag is set before the lookup, so a missing method is looked up only
                        // once and later calls just skip the reflective step.
                        ViewUtils.initialized = true;
                        try {
                           if (!(ViewUtils.computeFitSystemWindowsMethod = View.class
                                 .getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class))
                                 .isAccessible()) {
                              // Makes the non-public method callable through invoke.
                              ViewUtils.computeFitSystemWindowsMethod.setAccessible(true);
                           }
                        } catch (NoSuchMethodException e) {
                           Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.");
                        }
                     }
                     Method computeMethod = ViewUtils.computeFitSystemWindowsMethod;
                     if (computeMethod != null) {
                        try {
                           computeMethod.invoke(subDecor, insetsRect, localRect);
                        } catch (Exception e) {
                           Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
                        }
                     }
                  }
                  int top = insetsRect.top;
                  int left = insetsRect.left;
                  int right = insetsRect.right;
                  ViewGroup decor = delegate.subDecor;
                  // Side margins for the guard come from the decor's root insets, or 0 on both
                  // sides when none are available.
                  CompatInsets rootInsets = RootInsets.of(decor);
                  int guardLeft;
                  if (rootInsets == null) {
                     guardLeft = 0;
                  } else {
                     guardLeft = rootInsets.getLeft();
                  }
                  int guardRight;
                  if (rootInsets == null) {
                     guardRight = 0;
                  } else {
                     guardRight = rootInsets.getRight();
                  }
                  int marginsChanged;
                  // marginsChanged becomes 1 only if one of the three margins differs, so params
                  // are reapplied only when needed. For example, a top inset of 63 against a top
                  // margin of 0 sets all three margins and marks a change.
                  if (layoutParams.topMargin == top && layoutParams.leftMargin == left
                        && layoutParams.rightMargin == right) {
                     marginsChanged = 0;
                  } else {
                     layoutParams.topMargin = top;
                     layoutParams.leftMargin = left;
                     layoutParams.rightMargin = right;
                     marginsChanged = 1;
                  }
                  Context context = delegate.context;
                  // The status guard is created hidden on the first positive top inset; its height
                  // matches the action mode's top margin and its gravity places it top-left.
                  if (top > 0 && delegate.statusGuard == null) {
                     (delegate.statusGuard = new View(context)).setVisibility(View.GONE);
                     FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                           layoutParams.topMargin, Gravity.TOP | Gravity.LEFT);
                     params.leftMargin = guardLeft;
                     params.rightMargin = guardRight;
                     delegate.subDecor.addView(delegate.statusGuard, -1, params);
                  } else {
                     // An existing guard is resized only when its height or side margins are out
                     // of date. For example, height 0 with a top margin of 63 sets the height to
                     // 63.
                     View existingGuard = delegate.statusGuard;
                     if (existingGuard != null) {
                        ViewGroup.MarginLayoutParams guardParams = (ViewGroup.MarginLayoutParams) existingGuard.getLayoutParams();
                        int height = guardParams.height;
                        int topMargin = layoutParams.topMargin;
                        if (height != topMargin || guardParams.leftMargin != guardLeft
                              || guardParams.rightMargin != guardRight) {
                           guardParams.height = topMargin;
                           guardParams.leftMargin = guardLeft;
                           guardParams.rightMargin = guardRight;
                           delegate.statusGuard.setLayoutParams(guardParams);
                        }
                     }
                  }
                  // From here flag means "a guard exists"; with no guard nothing below touches it.
                  View guard = delegate.statusGuard;
                  if (guard == null) {
                     flag = 0;
                  }
                  // Colors the guard only when it is not already visible, picking one of two
                  // colors by the light status bar flag.
                  if (flag != 0 && guard.getVisibility() != View.VISIBLE) {
                     View guardView = delegate.statusGuard;
                     guardView.setBackgroundColor((guardView.getWindowSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0
                           ? ContextCompat.getColor(context, R.color.abc_decor_view_status_guard_light) : ContextCompat.getColor(context, R.color.abc_decor_view_status_guard));
                  }
                  // In a non-overlay action mode with a guard, the top inset passed on to the view
                  // is zeroed, and the rebuild below is triggered.
                  if (!delegate.overlayActionMode && flag != 0) {
                     newTop = 0;
                  }
                  // The variables swap roles: showGuard takes whether a guard exists, and flag
                  // takes whether margins changed, which gates setLayoutParams below.
                  showGuard = flag;
                  flag = marginsChanged;
                  visible = View.VISIBLE;
               } else {
                  // For a hidden action mode, a nonzero top margin is reset to 0 and params are
                  // reapplied. An already zero margin leaves flag 0, so nothing is set again.
                  int topMargin = layoutParams.topMargin;
                  visible = View.VISIBLE;
                  if (topMargin != 0) {
                     layoutParams.topMargin = 0;
                     showGuard = 0;
                  } else {
                     flag = 0;
                     showGuard = 0;
                  }
               }
               if (flag != 0) {
                  delegate.actionModeView.setLayoutParams(layoutParams);
               }
            } else {
               visible = View.VISIBLE;
               showGuard = 0;
            }
            // The guard is GONE unless showGuard is set, in which case it becomes VISIBLE.
            View statusGuard = delegate.statusGuard;
            if (statusGuard != null) {
               // Hidden unless the guard is shown; otherwise visible holds VISIBLE.
               statusGuard.setVisibility(showGuard == 0 ? View.GONE : visible);
            }
            // New insets are built only when the top changed, keeping left, right and bottom. The
            // builder is picked by SDK level: 30 and up, 29, then the legacy one.
            if (originalTop != newTop) {
               int left = insets.getLeft();
               int right = insets.getRight();
               int bottom = insets.getBottom();
               int sdk = Build.VERSION.SDK_INT;
               InsetsBuilderBase builder;
               if (sdk >= 30) {
                  builder = new InsetsBuilder30(insets);
               } else if (sdk >= 29) {
                  builder = new InsetsBuilder29(insets);
               } else {
                  builder = new LegacyInsetsBuilder(insets);
               }
               builder.setSystemWindowInsets(Insets.of(left, newTop, right, bottom));
               result = builder.build();
            }
            // The view applies the platform insets itself. If its answer differs, that answer is
            // wrapped and returned; a null platform form skips this step.
            WindowInsets platformInsets = result.toWindowInsets();
            if (platformInsets != null) {
               WindowInsets applied = ViewInsetsApi.applyToView(view, platformInsets);
               if (!applied.equals(platformInsets)) {
                  result = CompatInsets.wrap(view, applied);
               }
            }
            return result;
         }
      }
   }

   /**
    * Scans the initializers for one whose model class equals the requested class. With no match,
    * model stays null and an IllegalArgumentException naming the class is thrown.
    */
   @Override
   public Q_2 e(Class modelClass, ExtrasMap extras) {
      Initializer[] initializers = (Initializer[]) this.target;
      Q_2 model = null;
      for (Initializer initializer : initializers) {
         if (initializer.modelClass.equals(modelClass)) {
            model = (Q_2) J_2.a.invoke(extras);
         }
      }
      if (model == null) {
         throw new IllegalArgumentException("No initializer set for given class ".concat(modelClass.getName()));
      }
      return model;
   }

   @Override
   public void onStart() {
      ((Y_2) this.target).a();
   }

   /**
    * Indexes migrations by start version into a TreeMap keyed by end version, so each start's
    * targets stay sorted. For example, 1→2 and 1→3 share outer key 1 with inner keys 2 and 3.
    * target must be the LinkedHashMap made for kind 26.
    */
   public void addMigrations(SchemaMigration... migrations) {
      // A null array throws before any entry is added.
      Intrinsics.checkNotNullParameter(migrations, "migrations");
      for (SchemaMigration migration : migrations) {
         int start = migration.startVersion;
         LinkedHashMap byStart = (LinkedHashMap) this.target;
         Integer key = start;
         Object existing = byStart.get(key);
         // The inner map for a start version is created on first use and then shared by later
         // migrations with that start.
         if (existing == null) {
            existing = new TreeMap<>();
            byStart.put(key, existing);
         }
         TreeMap byEnd = (TreeMap) existing;
         int end = migration.endVersion;
         // A second migration with the same start and end replaces the first, after a warning
         // naming both.
         if (byEnd.containsKey(end)) {
            Log.w("ROOM", "Overriding migration " + byEnd.get(end) + " with " + migration);
         }
         byEnd.put(end, migration);
      }
   }

   /**
    * Writes a "params" object. A body under 10000 bytes is written inline as Base64. A larger one
    * gets only the MD5 digest of its Base64 text, skipped if the helper returns null. bodylength
    * is always the raw byte count, so a 12000-byte body yields just bodydigest and 12000.
    */
   @Override
   public void writeParams(JsonWriter writer) throws IOException {
      writer.name("params").beginObject();
      byte[] body = (byte[]) this.target;
      int length = body.length;
      String encoded = Base64.encodeToString(body, Base64.DEFAULT);
      if (length < 10000) {
         writer.name("body").value(encoded);
      } else {
         String digest = Digests.digest(encoded, "MD5");
         if (digest != null) {
            writer.name("bodydigest").value(digest);
         }
      }
      writer.name("bodylength").value(length);
      writer.endObject();
   }

   /**
    * Sends the request as a one-way binder transaction with code 1, then completes the task with a
    * null result at once, since no reply comes back. Any throwable, checked ones included, is
    * rethrown unchanged.
    */
   @Override
   public void i(Object client, Object completion) {
      try {
         BaseClient baseClient = (RemoteClient) client;
         TaskCompletionSource source = (TaskCompletionSource) completion;
         b6_2 proxy = (RemoteProxy) baseClient.getService();
         Parcel parcel = Parcel.obtain();
         // After the token, a 1 marks that the request's parcel form follows; a 0 marks a null
         // request with nothing after it.
         parcel.writeInterfaceToken(proxy.c);
         ParcelRequest request = (ParcelRequest) this.target;
         if (request == null) {
            parcel.writeInt(0);
         } else {
            parcel.writeInt(1);
            request.writeToParcel(parcel, 0);
         }
         try {
            // The one-way flag means no reply parcel is passed.
            proxy.b.transact(1, parcel, null, IBinder.FLAG_ONEWAY);
         } finally {
            // Recycling in finally returns the parcel to the pool even when transact throws.
            parcel.recycle();
         }
         source.setResult(null);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Walks the list from last to first and trims the path in place for each non-null, visible
    * entry. Start and end are divided by 100 and offset by 360, so start 25 and offset 90 both
    * give 0.25.
    */
   public void applyTrimPaths(Path path) {
      ArrayList trimPaths = (ArrayList) this.target;
      for (int i = trimPaths.size() - 1; i >= 0; i--) {
         TrimPath trimPath = (TrimPath) trimPaths.get(i);
         if (trimPath != null && !trimPath.hidden) {
            PathTrimmer.trim(path, trimPath.start.getValue() / 100.0F, trimPath.end.getValue() / 100.0F, trimPath.offset.getValue() / 360.0F);
         }
      }
   }

   /**
    * Records the status and calls the static helper while holding the connection's lock. This
    * keeps it from interleaving with n and o, which take the same lock.
    */
   @Override
   public void k(ConnectionResult status) {
      l_2 connection = (l_2) this.target;
      ReentrantLock lock = connection.j;
      lock.lock();
      try {
         connection.i = status;
         l_2.h(connection);
      } finally {
         lock.unlock();
      }
   }

   @Override
   public void onMenuModeChange(MenuBuilder menu) {
   }

   /**
    * Toggles the connection's flag under the shared lock. When clear, the flag is set and the
    * suspension cause goes to onConnectionSuspended. When already set, the flag is cleared and the
    * static helper g gets the cause instead.
    */
   @Override
   public void n(int cause) {
      l_2 connection = (l_2) this.target;
      ReentrantLock lock = connection.j;
      lock.lock();
      try {
         if (connection.a) {
            connection.a = false;
            l_2.g(connection, cause);
         } else {
            connection.a = true;
            ((A_2) connection.d).onConnectionSuspended(cause);
         }
      } finally {
         lock.unlock();
      }
   }

   /**
    * Same locked path as k but always records success; the bundle is ignored.
    */
   @Override
   public void o(Bundle bundle) {
      l_2 connection = (l_2) this.target;
      ReentrantLock lock = connection.j;
      lock.lock();
      try {
         connection.i = ConnectionResult.RESULT_SUCCESS;
         l_2.h(connection);
      } finally {
         lock.unlock();
      }
   }

   /**
    * Clearing the flag under the state's own lock makes the change visible to code that reads it
    * under that lock.
    */
   @Override
   public void onConsentInfoUpdateSuccess() {
      ConsentState state = (ConsentState) this.target;
      synchronized (state.lock) {
         state.requestInFlight = false;
      }
   }

   /**
    * Checks the JSON, ZIP and GZIP names in that order and returns the first that exists, or null.
    * Only non-temporary names are checked, so files just written by writeToCache, which carry
    * ".temp", are not found.
    */
   public File findCachedFile(String url) {
      File jsonFile = new File(this.getNetworkCacheDir(), cacheFileName(url, FileExtension.JSON, false));
      if (jsonFile.exists()) {
         return jsonFile;
      }
      File zipFile = new File(this.getNetworkCacheDir(), cacheFileName(url, FileExtension.ZIP, false));
      if (zipFile.exists()) {
         return zipFile;
      }
      File gzipFile = new File(this.getNetworkCacheDir(), cacheFileName(url, FileExtension.GZIP, false));
      if (gzipFile.exists()) {
         return gzipFile;
      }
      return null;
   }

   /**
    * Does nothing when the holder is null. Otherwise each item id is tested separately against the
    * drawer actions, the drawer is closed, and false is returned in every case.
    */
   @Override
   public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
      Object listener = this.target;
      if (listener != null) {
         ValueHolder holder = (ValueHolder) listener;
         int itemId = item.getItemId();
         Main activity = (Main) holder.value;
         if (itemId == R.id.nav_rate) {
            // Tries the store app's URI first. If no activity handles it, the web URL is opened
            // instead, and that fallback is not itself caught.
            Uri uri = Uri.parse("market://details?id=" + activity.packageName);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
               activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
               activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + activity.packageName)));
            }
         }

         if (item.getItemId() == R.id.nav_contact) {
            // Builds a send intent addressed and copied to the contact email string, with fixed
            // subject and body text and a set target package, and shows it through a chooser.
            Intent intent = new Intent("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.EMAIL", new String[]{activity.getString(R.string.contact_email)});
            intent.putExtra("android.intent.extra.SUBJECT", "Subject text here...");
            intent.putExtra("android.intent.extra.TEXT", "Body of the content here...");
            intent.putExtra("android.intent.extra.CC", new String[]{activity.getString(R.string.contact_email)});
            intent.setType("text/html");
            intent.setPackage("com.google.android.gm");
            activity.startActivity(Intent.createChooser(intent, "Send mail"));
         }

         if (item.getItemId() == R.id.nav_delete_account) {
            // Only asks for confirmation; the deletion itself is left to the positive button's
            // listener.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Delete Account?");
            builder.setMessage("Do you really want to delete your account? This action cannot be undone.");
            builder.setPositiveButton("Yes, Delete", new AccountDeleteListener(0, holder));
            builder.setNegativeButton("No", new DismissDialogListener());
            builder.show();
         }

         if (item.getItemId() == R.id.nav_about) {
            // When no app handles the link, a long toast is shown and the stack trace printed
            // instead of crashing.
            try {
               activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(activity.getString(R.string.about_link))));
            } catch (ActivityNotFoundException e) {
               Toast.makeText(activity.self, "No application can handle this request Please install a webbrowser", Toast.LENGTH_LONG).show();
               e.printStackTrace();
            }
         }

         if (item.getItemId() == R.id.nav_privacy) {
            try {
               activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(activity.getString(R.string.about_link))));
            } catch (ActivityNotFoundException e) {
               Toast.makeText(activity.self, "No application can handle this request Please install a webbrowser", Toast.LENGTH_LONG).show();
               e.printStackTrace();
            }
         }

         if (item.getItemId() == R.id.nav_help) {
            try {
               activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(activity.getString(R.string.help_link))));
            } catch (ActivityNotFoundException e) {
               Toast.makeText(activity.self, "No application can handle this request Please install a webbrowser", Toast.LENGTH_LONG).show();
               e.printStackTrace();
            }
         }

         // Read before the share check, so it is fetched for every selection.
         String packageName = activity.getApplicationContext().getPackageName();
         if (item.getItemId() == R.id.nav_share) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.SUBJECT", activity.getString(R.string.share_subject));
            intent.putExtra("android.intent.extra.TEXT", "👉 Demo Store Earn Money USE My Code 12345\n Install Now👉 :  https://play.google.com/store/apps/details?id=" + packageName);
            activity.startActivity(intent);
         }

         // Runs for every item, including ids matched by none of the branches above.
         activity.drawerLayout.closeDrawers();
      }
      return false;
   }

   /**
    * Resolves a subdirectory of the app cache. A plain file at that path is deleted first so
    * mkdirs can create the directory. Results of delete and mkdirs are ignored, and the File is
    * returned either way.
    */
   public File getNetworkCacheDir() {
      CacheContext cacheContext = (CacheContext) this.target;
      File dir = new File(cacheContext.context.getCacheDir(), "lottie_network_cache");
      if (dir.isFile()) {
         dir.delete();
      }
      if (!dir.exists()) {
         dir.mkdirs();
      }
      return dir;
   }

   /**
    * Writes under the temporary name in 1 KB chunks until read returns -1. The input stream is
    * closed in the outer finally even if opening the output fails, and the output is flushed and
    * closed. The returned file keeps the temporary name.
    */
   public File writeToCache(String url, InputStream stream, FileExtension extension) throws IOException {
      String fileName = cacheFileName(url, extension, true);
      File file = new File(this.getNetworkCacheDir(), fileName);
      try {
         OutputStream output = new FileOutputStream(file);
         try {
            byte[] buffer = new byte[1024];
            while (true) {
               int read = stream.read(buffer);
               if (read == -1) {
                  break;
               }
               output.write(buffer, 0, read);
            }
            output.flush();
         } finally {
            output.close();
         }
      } finally {
         stream.close();
      }
      return file;
   }

   /**
    * Picks a channel by level. Level 1 is verbose, 4 info, and any other level, 3 included, debug.
    * Levels 2 and 5 split three ways: service first, then untrusted client, else the general error
    * or warning channel. Every branch ensures the logger is initialized before reading a channel.
    */
   public void dispatchEvent(int level, String message, List args, boolean service, boolean trusted) {
      int index = level - 1;
      ServiceComponent component = (ServiceComponent) this.target;
      rb channel;
      if (index != 0) {
         if (index != 1) {
            if (index != 3) {
               if (index != 4) {
                  LogChannels logs = ((MeasurementService) component.owner).logger;
                  MeasurementService.ensureInitialized(logs);
                  channel = logs.debug;
               } else if (service) {
                  LogChannels logs = ((MeasurementService) component.owner).logger;
                  MeasurementService.ensureInitialized(logs);
                  channel = logs.serviceWarning;
               } else if (!trusted) {
                  LogChannels logs = ((MeasurementService) component.owner).logger;
                  MeasurementService.ensureInitialized(logs);
                  channel = logs.clientWarning;
               } else {
                  LogChannels logs = ((MeasurementService) component.owner).logger;
                  MeasurementService.ensureInitialized(logs);
                  channel = logs.warning;
               }
            } else {
               LogChannels logs = ((MeasurementService) component.owner).logger;
               MeasurementService.ensureInitialized(logs);
               channel = logs.info;
            }
         } else if (service) {
            LogChannels logs = ((MeasurementService) component.owner).logger;
            MeasurementService.ensureInitialized(logs);
            channel = logs.serviceError;
         } else if (!trusted) {
            LogChannels logs = ((MeasurementService) component.owner).logger;
            MeasurementService.ensureInitialized(logs);
            channel = logs.clientError;
         } else {
            LogChannels logs = ((MeasurementService) component.owner).logger;
            MeasurementService.ensureInitialized(logs);
            channel = logs.error;
         }
      } else {
         LogChannels logs = ((MeasurementService) component.owner).logger;
         MeasurementService.ensureInitialized(logs);
         channel = logs.verbose;
      }

      // The argument count picks the call. One argument goes first with the message second, two or
      // three are passed with the message first, and zero or more than three log only the message,
      // dropping the arguments.
      int size = args.size();
      if (size != 1) {
         if (size != 2) {
            if (size != 3) {
               channel.d(message);
               return;
            }
            channel.g(message, args.get(0), args.get(1), args.get(2));
            return;
         }
         channel.f(message, args.get(0), args.get(1));
         return;
      }
      channel.e(args.get(0), message);
   }

   /**
    * Kind 27 returns "1" followed by one symbol per ConsentType in declaration order, with UNSET's
    * symbol for a missing entry. For two types with only the first set, that gives "1", the first
    * source's symbol, then UNSET's.
    */
   @Override
   public String toString() {
      switch (kind) {
         case 27: {
            StringBuilder builder = new StringBuilder("1");
            for (ConsentType type : ConsentType.values()) {
               ConsentSource source = (ConsentSource) ((EnumMap) this.target).get(type);
               if (source == null) {
                  source = ConsentSource.UNSET;
               }
               builder.append(source.symbol);
            }
            return builder.toString();
         }
         default: {
            return super.toString();
         }
      }
   }

   /**
    * Maps codes to sources: -30 TCF, -20 and 0 API, -10 MANIFEST, 30 INITIALIZATION, and any other
    * code UNSET. An existing entry is replaced, so code 10 overwrites it with UNSET.
    */
   public void setConsentFromCode(ConsentType type, int code) {
      ConsentSource source = ConsentSource.UNSET;
      if (code != -30) {
         if (code != -20) {
            if (code == -10) {
               source = ConsentSource.MANIFEST;
            } else if (code != 0) {
               if (code == 30) {
                  source = ConsentSource.INITIALIZATION;
               }
            } else {
               source = ConsentSource.API;
            }
         } else {
            source = ConsentSource.API;
         }
      } else {
         source = ConsentSource.TCF;
      }
      ((EnumMap) this.target).put(type, source);
   }

   public void setConsentStatus(ConsentType type, ConsentSource source) {
      ((EnumMap) this.target).put(type, source);
   }

   /**
    * Returns an empty EnumSet for a parameterized type whose first type argument is a Class, such
    * as EnumSet<ConsentType>. A raw type, or an argument that is a wildcard or type variable,
    * throws JsonIOException.
    */
   @Override
   public Object construct() {
      Type type = (Type) this.target;
      if (!(type instanceof ParameterizedType)) {
         throw new JsonIOException("Invalid EnumSet type: " + type.toString());
      }
      Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
      if (!(elementType instanceof Class)) {
         throw new JsonIOException("Invalid EnumSet type: " + type.toString());
      }
      return EnumSet.noneOf((Class) elementType);
   }

   /**
    * Kind 28 binds the measurement component that dispatchEvent casts target to.
    */
   public DispatchHandler(ServiceComponent component) {
      this.kind = 28;
      this.target = component;
   }

   /**
    * putAll copies the entries into a fresh map, so later updates here leave the caller's map
    * unchanged.
    */
   public DispatchHandler(EnumMap map) {
      this.kind = 27;
      this.target = new EnumMap<>(ConsentType.class);
      ((EnumMap) this.target).putAll(map);
   }

   /**
    * Kind 26 gets the map addMigrations fills, 27 an empty consent map, and every other kind an
    * empty ArrayList, such as the one applyTrimPaths reads.
    */
   public DispatchHandler(int kind) {
      this.kind = kind;
      switch (kind) {
         case 26:
            this.target = new LinkedHashMap<>();
            return;
         case 27:
            this.target = new EnumMap<>(ConsentType.class);
            return;
         default:
            this.target = new ArrayList<>();
            return;
      }
   }

   /**
    * Kind 23 wraps the application from the holder. Every other kind builds a consent manager from
    * the holder and the shared executor, which first goes through Checks.ensure.
    */
   @Override
   public Object provide() {
      switch (kind) {
         case 23: {
            Application application = (Application) ((ValueHolder) this.target).value;
            return new ApplicationHolder(application);
         }
         default: {
            TaskExecutor executor = ExecutorHolder.instance;
            Checks.ensure(executor);
            return new ConsentManagerImpl((ValueHolder) this.target, executor);
         }
      }
   }

   /**
    * A null array throws NullPointerException before any field is set.
    */
   public DispatchHandler(Initializer[] initializers) {
      this.kind = 20;
      Intrinsics.checkNotNullParameter(initializers, "initializers");
      this.target = initializers;
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Generic casts are unchecked at runtime, so the original throwable propagates as is; the
      // RuntimeException return type only lets callers write throw.
      throw (T) thrown;
   }
}
