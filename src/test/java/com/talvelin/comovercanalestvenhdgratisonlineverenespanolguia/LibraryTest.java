/*
 * Tests of the app's helper code that run without a screen. They cover the Retrofit await
 * extension against a local HTTP server, the Gson converter factory in both directions, drawable
 * and like helpers, and model equality. They also cover the spinner tick, the progress HUD, the
 * flags toggle listener, ad state in AdsManager and content categorizing. The fixtures are one
 * Gson instance, the factory built on it, an empty annotation array and two ad-code replies.
 * Several tests set or read fields of the classes under test directly.
 */
package com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia;

import static app.res.CallExtensionsKt.equalsOrIgnoreCase;
import static app.res.CallExtensionsKt.positiveModulo;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.Gson;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.*;
import android.os.Looper;
import android.view.View;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import app.ads.AdsManager;
import app.ads.model.*;
import app.like.*;
import app.progress.*;
import app.res.CallExtensionsKt;
import app.startup.*;
import app.ui.flags.FlagsFragment;
import app.ui.flags.controller.FlagsController;
import app.ui.player.Player;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.gson.JsonParseException;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.file.*;
import java.time.Duration;
import java.util.*;
import json.converter.JsonConverterFactory;
import kotlin.KotlinNullPointerException;
import kotlin.coroutines.*;
import kotlinx.coroutines.BuildersKt;
import okhttp3.*;
import okio.Buffer;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import retrofit2.*;
import app.ui.flags.ToggleClickListener;

@RunWith(AppTestRunner.class)
public class LibraryTest {
    /**
     * The factory is built on this Gson, so the models parsed directly and through the converter
     * are read the same way.
     */
    static final Gson JSON = new Gson();
    static final JsonConverterFactory FACTORY = new JsonConverterFactory(JSON);
    static final Annotation[] NONE = {};
    /**
     * A full ad-codes reply with a status and all four codes.
     */
    static final String CODES = "{\"status\":\"success\",\"response\":{\"banner\":\"b\",\"interstitial\":\"i\",\"native\":\"n\",\"pub\":\"p\"}}";
    /**
     * The same status with an empty response object, which must compare unequal to the full reply.
     */
    static final String BLANK = "{\"status\":\"success\",\"response\":{}}";
    final Context context = RuntimeEnvironment.getApplication();

    @Rule
    public final AppHost host = new AppHost();

    /**
     * Calls the suspending await extension from Java by blocking in runBlocking and passing the
     * continuation on. The result is the body, or the exception that await throws.
     */
    static <T> T awaitBody(retrofit2.Call<T> call) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> CallExtensionsKt.await(call, c));
    }

    @Test
    public void awaitReturnsBodyOrThrowsForErrorAndEmptyResponses() throws Exception {
        // Port 0 lets the system pick a free port, which is read back later from getAddress().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            boolean empty = path.equals("/empty");
            // /empty answers 204 with no body, since -1 means none. /ok answers 200 with CODES,
            // and any other path answers 404 with the same body.
            ex.sendResponseHeaders(empty ? 204 : path.equals("/ok") ? 200 : 404, empty ? -1 : CODES.length());
            // Nothing is written for 204, since no body was announced.
            if (!empty) ex.getResponseBody().write(CODES.getBytes(UTF_8));
            ex.close();
        });
        server.start();
        try {
            ApiService api = new Retrofit.Builder().baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                    .addConverterFactory(FACTORY).build().create(ApiService.class);
            assertEquals("b", awaitBody(api.fetchUrl("ok")).getCodes().getBannerId());
            // A non-2xx reply comes back as Retrofit's HttpException, carrying the status code.
            assertEquals(404, assertThrows(HttpException.class, () -> awaitBody(api.fetchUrl("missing"))).code());
            // A 204 yields a null body. Await reports it as KotlinNullPointerException, with a
            // message that names the interface method called.
            String message = assertThrows(KotlinNullPointerException.class, () -> awaitBody(api.fetchUrl("empty"))).getMessage();
            assertTrue(message, message.contains("app.startup.ApiService.fetchUrl"));
        } finally {
            // Stops the server at once, even when an assertion has failed.
            server.stop(0);
        }
    }

    @Test
    public void positiveModuloAndEqualsOrIgnoreCase() {
        // positiveModulo keeps results between 0 and divisor minus 1: -7 mod 3 gives 2, where
        // Java's % gives -1.
        assertEquals(2, positiveModulo(-7, 3));
        assertEquals(1, positiveModulo(7, 3));
        // Two null inputs compare unequal.
        assertFalse(equalsOrIgnoreCase(null, null, false));
        // The third argument turns on case-insensitive comparison, and it handles the accented
        // letter.
        assertTrue(equalsOrIgnoreCase("Guía", "GUÍA", true));
        assertFalse(equalsOrIgnoreCase("Guía", "GUÍA", false));
        assertTrue(equalsOrIgnoreCase("Guía", "Guía", false));
    }

    /**
     * Parses JSON through the factory's response converter for AdsCodesResponse, as Retrofit
     * would, with a body that has no media type.
     */
    static AdsCodesResponse read(String json) throws IOException {
        return (AdsCodesResponse) FACTORY.responseBodyConverter(AdsCodesResponse.class, NONE, null)
                .convert(ResponseBody.create(json, null));
    }

    /**
     * Passes when reading fails with either an I/O error or a Gson parse error. On failure, the
     * assertion message shows the exception actually thrown.
     */
    static void assertUnreadable(String json) {
        Exception e = assertThrows(Exception.class, () -> read(json));
        assertTrue(e.toString(), e instanceof IOException || e instanceof JsonParseException);
    }

    @Test
    public void responseConverterReadsAnnotatedNamesStrictlyAndWholly() throws Exception {
        AdsCodesResponse response = read(CODES);
        assertEquals("success", response.getStatus());
        assertEquals("b", response.getCodes().getBannerId());
        // Single-quoted names are rejected, so the reader is not lenient.
        assertUnreadable("{'status':\"success\"}");
        // Trailing content after the object is rejected, so the body must be exactly one JSON
        // document.
        assertUnreadable(CODES + "{}");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void requestConverterWritesUtf8Json() throws Exception {
        AdsCodes codes = JSON.fromJson("{\"banner\":\"Guía\",\"pub\":\"p\"}", AdsCodes.class);
        // The cast is unchecked because the factory returns a converter with wildcard types.
        RequestBody body = ((Converter<AdsCodes, RequestBody>) FACTORY.requestBodyConverter(AdsCodes.class, NONE, NONE, null))
                .convert(codes);
        // Request bodies are labelled as JSON with an explicit UTF-8 charset.
        assertEquals(MediaType.get("application/json; charset=UTF-8"), body.contentType());
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        String json = buffer.readUtf8();
        // The accented text is written as is, not escaped.
        assertTrue(json, json.contains("\"banner\":\"Guía\""));
        // The body reads back to an equal model, which relies on AdsCodes being compared by value.
        assertEquals(codes, JSON.fromJson(json, AdsCodes.class));
    }

    /**
     * Checks that the result is a BitmapDrawable of exactly 30 by 40 pixels, whatever the source
     * size.
     */
    void assertResized(Drawable drawable) {
        Bitmap bitmap = ((BitmapDrawable) DrawableUtils.resizeDrawable(context, drawable, 30, 40)).getBitmap();
        assertEquals(30, bitmap.getWidth());
        assertEquals(40, bitmap.getHeight());
    }

    @Test
    public void resizeDrawableAcceptsBitmapsAndVectorsOnly() {
        // A 10 by 20 bitmap becomes 30 by 40, so the aspect ratio is not kept.
        assertResized(new BitmapDrawable(context.getResources(), Bitmap.createBitmap(10, 20, Bitmap.Config.ARGB_8888)));
        assertResized(VectorDrawableCompat.create(context.getResources(),
                androidx.appcompat.R.drawable.abc_ic_ab_back_material, context.getTheme()));
        // Any other kind of drawable, here a plain colour, is refused with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                () -> DrawableUtils.resizeDrawable(context, new ColorDrawable(0xff000000), 30, 40));
    }

    @Test
    public void likeOptionsOrderAndMapRange() {
        // There are three options in the fixed order heart, star, thumb, each with its on and off
        // icon.
        List<LikeOption> options = DrawableUtils.getLikeOptions();
        LikeKind[] kinds = {LikeKind.Heart, LikeKind.Star, LikeKind.Thumb};
        int[] on = {R.drawable.heart_on, R.drawable.star_on, R.drawable.thumb_on};
        int[] off = {R.drawable.heart_off, R.drawable.star_off, R.drawable.thumb_off};
        assertEquals(3, options.size());
        for (int i = 0; i < 3; i++) {
            assertEquals(kinds[i], options.get(i).kind);
            assertEquals(on[i], options.get(i).onIconRes);
            assertEquals(off[i], options.get(i).offIconRes);
        }
        // mapRange is linear and does not clamp. 5 in 0..10 gives 100 + 5/10 × 100 = 150, and 15,
        // which is outside the input range, gives 250.
        assertEquals(150.0, DrawableUtils.mapRange(5, 0, 10, 100, 200), 0.0);
        assertEquals(250.0, DrawableUtils.mapRange(15, 0, 10, 100, 200), 0.0);
    }

    /**
     * A plain Gson parse, bypassing the factory, used for the equality checks.
     */
    static AdsCodesResponse model(String json) {
        return JSON.fromJson(json, AdsCodesResponse.class);
    }

    @Test
    public void modelsAreEqualByAllFields() {
        AdsCodesResponse a = model(CODES), blank = model(BLANK);
        assertEquals(a, model(CODES));
        assertEquals(a.hashCode(), model(CODES).hashCode());
        // Changing only the native code breaks equality, so that field takes part in equals.
        assertNotEquals(a, model(CODES.replace("\"n\"", "\"x\"")));
        assertNotEquals(a, blank);
        assertEquals(blank, model(BLANK));
        assertEquals(blank.hashCode(), model(BLANK).hashCode());
        // Even objects with no fields set compare equal.
        assertEquals(model("{}"), model("{}"));
    }

    @Test
    public void spinnerTicksBy30DegreesAndStopsWhenDetached() {
        List<Long> posts = new ArrayList<>();
        // postDelayed is overridden to record the delay and not schedule anything, so each tick
        // can be run by hand.
        SpinnerView spinner = new SpinnerView(context) {
            @Override
            public boolean postDelayed(Runnable action, long delayMillis) {
                return posts.add(delayMillis);
            }
        };
        // At speed 2 the delay between frames is 41 ms.
        spinner.setSpeed(2);
        assertEquals(41, spinner.frameDelay);
        // While attached, a tick adds 30 degrees and posts the next tick with that delay.
        spinner.attached = true;
        spinner.ticker.run();
        assertEquals(30f, spinner.rotation, 0f);
        assertEquals(List.of(41L), posts);
        // A tick at 330 degrees wraps to 0 rather than 360. Once detached, the tick still turns
        // but posts nothing more.
        spinner.rotation = 330f;
        spinner.attached = false;
        spinner.ticker.run();
        assertEquals(0f, spinner.rotation, 0f);
        assertEquals(1, posts.size());
    }

    @Test
    public void progressHudShowsItsLabel() {
        // show() returns the HUD, so the label and show calls can be chained. A bare Robolectric
        // activity hosts the dialog.
        ProgressHud hud = new ProgressHud(Robolectric.buildActivity(Activity.class).setup().get()).setLabel("x").show();
        assertTrue(hud.isShowing());
        assertEquals("x", hud.dialog.labelView.getText().toString());
        assertEquals(View.VISIBLE, hud.dialog.labelView.getVisibility());
        hud.dismiss();
        assertFalse(hud.isShowing());
    }

    /**
     * Runs the listener for one control index, then advances the main looper by 500 ms so the
     * delayed work, such as the alpha change, completes.
     */
    void click(int index, FlagsFragment fragment) {
        new ToggleClickListener(index, fragment).onClick(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void toggleClickListenerServesTheFlagsControls() {
        FlagsFragment fragment = new FlagsFragment();
        View view = new View(context);
        // The controller wraps a plain view whose alpha shows whether the controls are visible.
        fragment.controller = new FlagsController(view);
        List<Object> calls = new ArrayList<>();
        // A dynamic proxy records each YouTubePlayer method name and returns null, and the ternary
        // only gives the lambda a return value.
        fragment.player = new Player((YouTubePlayer) Proxy.newProxyInstance(YouTubePlayer.class.getClassLoader(),
                new Class<?>[] {YouTubePlayer.class}, (proxy, method, args) -> calls.add(method.getName()) ? null : null));
        fragment.primaryButton = new View(context);
        fragment.secondaryButton = new View(context);
        // Both button listeners record the view they are called with.
        fragment.primaryButtonListener = fragment.secondaryButtonListener = calls::add;

        // Index 0 toggles the controls: the first click hides them at alpha 0, and the second
        // shows them at alpha 1.
        click(0, fragment);
        assertFalse(fragment.controller.visible);
        assertEquals(0f, view.getAlpha(), 0f);
        click(0, fragment);
        assertTrue(fragment.controller.visible);
        assertEquals(1f, view.getAlpha(), 0f);

        // Index 1 pauses while playing and plays while paused.
        fragment.playing = true;
        click(1, fragment);
        fragment.playing = false;
        click(1, fragment);
        // Indexes 2 and 3 call the primary and secondary listeners with their buttons.
        click(2, fragment);
        click(3, fragment);
        assertEquals(List.of("pause", "play", fragment.primaryButton, fragment.secondaryButton), calls);
        // Index 4 has no control and fails with NullPointerException.
        assertThrows(NullPointerException.class, () -> click(4, fragment));
    }

    @Test
    public void adPermissionIsPeekedOrConsumedOnce() {
        // A false argument only peeks and leaves the permission in place. A true argument takes
        // it, after which both kinds of call return false.
        assertTrue(AdsManager.consumeAdPermission(false));
        assertTrue(AdsManager.consumeAdPermission(false));
        assertTrue(AdsManager.consumeAdPermission(true));
        assertFalse(AdsManager.consumeAdPermission(true));
        assertFalse(AdsManager.consumeAdPermission(false));
    }

    @Test
    public void adRequestIsNonPersonalizedUnlessChosen() {
        // The default request is non-personalized, with npa set to "1", and is cached, so repeated
        // calls return the same object.
        AdRequest request = AdsManager.getAdRequest();
        assertEquals("1", request.getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
        assertSame(request, AdsManager.getAdRequest());
        // After opting in, buildAdRequest replaces the request with one that has no AdMob extras
        // at all.
        AdsManager.personalizedAds = true;
        AdsManager.buildAdRequest();
        assertNull(AdsManager.getAdRequest().getNetworkExtrasBundle(AdMobAdapter.class));
    }

    /**
     * Lists the content ids in list order, for compact comparisons.
     */
    static List<Integer> ids(List<ContentItem> items) {
        return items.stream().map(ContentItem::getContentId).toList();
    }

    @Test
    public void categorizeContentFilesItemsByFlag() throws Exception {
        SharedData data = SharedData.instance;
        // Reads the fixture file, relative to the working directory, into the shared app data.
        data.appData = JSON.fromJson(Files.readString(Path.of("stubs/data/storage/content.json")), ContentCategories.class);
        // Files each item into the four lists by its flags, and an item can land in several: 201
        // is in highlights, most viewed and top.
        ActionHelper.categorizeContent();
        assertEquals(List.of(101, 201, 301), ids(data.highlights));
        assertEquals(List.of(101, 102, 202, 302), ids(data.latestContent));
        assertEquals(List.of(103, 201, 301), ids(data.mostViewed));
        assertEquals(List.of(102, 201, 203, 302), ids(data.topContent));
    }
}
