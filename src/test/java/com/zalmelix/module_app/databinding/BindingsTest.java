/*
 * Checks under Robolectric that the data-binding layer holds together. Every layout in
 * DataBinderMapperImpl's lookup must inflate, fill each view field, leave no binding_ tag and
 * accept a value for each variable. The login page must write input into LoginModel and follow it
 * back, custom attributes must reach their views, and the English and Chinese strings must match
 * with no literal words in layouts. Each test runs against a MainActivity built in
 * startMainActivity after the grants and manager inits it needs, and destroyed afterwards.
 * Variable values come from experimentItems, otherwise from make, which recurses through the
 * plainest constructors.
 */
package com.zalmelix.module_app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModel;

import com.zalmelix.module_app.BR;
import com.zalmelix.module_app.DataBinderMapperImpl;
import com.zalmelix.module_app.MainActivity;
import com.zalmelix.module_app.R;
import com.zalmelix.module_app.manager.log.OperatorLogManager;
import com.zalmelix.module_app.manager.user.UserAccessorManager;
import com.zalmelix.module_app.model.CtAssayAnalysisSetting;
import com.zalmelix.module_app.model.MeltAssayAnalysisSetting;
import com.zalmelix.module_app.utils.drop.DropUtils;
import com.zalmelix.module_app.viewModel.PrcDocument;
import com.zalmelix.module_app.viewModel.VmProvider;
import com.zalmelix.module_app.viewModel.experiment.common.Assay;
import com.zalmelix.module_app.viewModel.experiment.common.Experiment;
import com.zalmelix.module_app.viewModel.experiment.common.ReportPrintSetting;
import com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.NegativeAssayModel;
import com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.NegativeMeltAssayModel;
import com.zalmelix.module_app.viewModel.experiment.program.RunStageViewModel;
import com.zalmelix.module_app.viewModel.experiment.program.RunStepViewModel;
import com.zalmelix.module_app.viewModel.experiment.report.ReportPrintSettingModel;
import com.zalmelix.module_app.viewModel.home.HomeDetailViewModel;
import com.zalmelix.module_app.viewModel.home.HomeTemplateViewModel;
import com.zalmelix.module_app.viewModel.login.LoginModel;
import com.zalmelix.module_app.window.analysis.DetectorCtAnalysisSettingModel;
import com.zalmelix.module_app.window.analysis.MeltAssayAnalysisSettingModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;
import org.w3c.dom.Element;
import org.xmlpull.v1.XmlPullParser;
import org.w3c.dom.NodeList;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Layouts, binding classes and resources as the program joins them: every layout the mapper knows
 * inflates through DataBindingUtil with its variables set and bound.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    /**
     * Kept so destroyMainActivity can drive this same activity through pause, stop and destroy.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void startMainActivity() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before any manager init or activity setup, so start-up already has storage
        // access.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowSettings.setCanDrawOverlays(true);
        // These singletons are initialized before the activity is built; setup() then runs create,
        // start and resume.
        DropUtils.init();
        UserAccessorManager.getInstance().init();
        OperatorLogManager.getInstance().init();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Drains tasks posted during start-up, so each test begins from a settled UI.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The helpers keep the first live activity, so each test's activity must end with it. */
    @After
    public void destroyMainActivity() {
        controller.pause().stop().destroy();
    }

    @Test
    public void everyMappedLayoutInflatesAndBindsItsVariables() throws Exception {
        // The lookup is private and static, so it is read by reflection; its keys are the layout
        // ids the mapper can bind.
        Field lookupField = DataBinderMapperImpl.class.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP");
        lookupField.setAccessible(true);
        SparseIntArray lookup = (SparseIntArray) lookupField.get(null);
        // Pins the count, so adding or removing a bound layout forces this number to be updated.
        assertEquals(111, lookup.size());

        // Built once and shared, so every layout that takes one of these types receives the same
        // instance.
        Map<Class<?>, Object> items = experimentItems();
        LayoutInflater inflater = LayoutInflater.from(activity);
        // A parent is passed with attachToRoot false, so root layout params resolve without adding
        // the view.
        FrameLayout parent = new FrameLayout(activity);
        // Failures are collected rather than thrown, so one run lists every broken layout.
        List<String> failures = new ArrayList<>();
        for (int i = 0; i < lookup.size(); i++) {
            int layoutId = lookup.keyAt(i);
            String name = activity.getResources().getResourceEntryName(layoutId);
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
                assertNotNull(name, binding);
                checkViews(binding);
                for (Method setter : variableSetters(binding.getClass())) {
                    // For setFooBar, var is FooBar and the BR field is fooBar, e.g. setVm gives
                    // vm; with no such BR field getField throws and the layout is recorded as
                    // failed.
                    String var = setter.getName().substring(3);
                    int brId = BR.class.getField(Character.toLowerCase(var.charAt(0)) + var.substring(1)).getInt(null);
                    Class<?> type = setter.getParameterTypes()[0];
                    // Experiment-bound instances win; any other type comes from make, which gives
                    // null for interfaces, abstract classes and enums.
                    Object value = items.containsKey(type) ? items.get(type) : make(type);
                    // setVariable returns false when the binding has no such BR id, so a setter
                    // whose name does not match its variable fails here.
                    assertTrue("setVariable " + var, binding.setVariable(brId, value));
                }
                // Runs the binding expressions once every variable is set, then drains what they
                // posted, so errors surface inside this try.
                binding.executePendingBindings();
                shadowOf(Looper.getMainLooper()).idle();
            } catch (Throwable e) {
                // Throwable rather than Exception, so assertion failures and linkage errors from
                // one layout are recorded too.
                failures.add(name + ": " + e);
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    @Test
    public void loginFieldsWriteBackToTheLoginModelAndFollowIt() {
        // Expects the login fragment to be showing after setup; if none is found, findBinding
        // returns null and the next line throws.
        FragmentLoginBinding binding = findBinding(activity.getWindow().getDecorView(), FragmentLoginBinding.class);
        LoginModel model = binding.getVm().getLiveModel();

        // username wraps an inner EditText with id custom_editTxt, and the text is typed into that
        // field.
        EditText userName = binding.username.findViewById(R.id.custom_editTxt);
        userName.setText("admin");
        binding.password.setText("123456");
        // One click on the unchecked box must turn remember on.
        binding.ckRemember.performClick();
        assertEquals("admin", model.getUserName());
        assertEquals("123456", model.getPassWord());
        assertTrue(model.isRemember());

        // Reverse direction: model changes reach the views only when the pending bindings run.
        model.setPassWord("");
        model.setUserName("root");
        binding.executePendingBindings();
        assertEquals("", binding.password.getText().toString());
        assertEquals("root", userName.getText().toString());
    }

    @Test
    public void loginButtonReachesTheViewModelWhichAlertsAMissingPassword() {
        FragmentLoginBinding binding = findBinding(activity.getWindow().getDecorView(), FragmentLoginBinding.class);
        ((EditText) binding.username.findViewById(R.id.custom_editTxt)).setText("admin");

        // Clicked with no password; idling lets the alert's fragment transaction commit before the
        // lookup.
        binding.login.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        DialogFragment alert = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("confirmDlg");
        assertNotNull("no alert after the login click", alert);
        // requireDialog throws if the fragment holds no dialog, which fails the test as well.
        View content = alert.requireDialog().getWindow().getDecorView();
        // Searches the whole dialog tree, so no view id for the message is assumed.
        assertTrue(hasText(content, activity.getString(R.string.InvalidPassword)));
    }

    /**
     * The custom views read their attributes by index: CustomDropEditText's icon at 2,
     * CustomReportGrid's showAll at 0.
     */
    @Test
    public void customAttributesReachTheirViewsByIndex() {
        // Inflated without a parent, so each view stands alone and can be measured directly.
        FragmentLoginBinding login = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.fragment_login, null, false);
        Drawable rightIcon = ((EditText) login.username.findViewById(R.id.custom_editTxt)).getCompoundDrawables()[2];
        assertNotNull(rightIcon);
        // Checks the drawable's bounds, not just that an icon exists.
        assertEquals(new Rect(0, 0, 32, 32), rightIcon.getBounds());

        // showAll lets the grid grow with its rows instead of filling the height it is given
        PreviewPrintDialogBinding preview = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.preview_print_dialog, null, false);
        FragmentReportViewBinding report = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.fragment_report_view, null, false);
        // Both grids get the same exact 800x300 spec; the preview grid measures to 0 while the
        // report grid takes all 300.
        int width = View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY);
        preview.rawDataGrid.measure(width, height);
        report.reportlv.measure(width, height);
        assertEquals(0, preview.rawDataGrid.getMeasuredHeight());
        assertEquals(300, report.reportlv.getMeasuredHeight());
    }

    /** Every string has a Chinese text with the same format arguments. */
    @Test
    public void everyStringHasAChineseTextWithTheSameArguments() throws Exception {
        // Reads the XML files rather than resources, so a name present in only one folder is seen;
        // the paths are relative to the working directory.
        Map<String, String> english = strings("src/main/res/values");
        Map<String, String> chinese = strings("src/main/res/values-zh");
        // Names with no Chinese entry, and below, Chinese names with no default entry; both sets
        // must be empty.
        Set<String> untranslated = new TreeSet<>(english.keySet());
        untranslated.removeAll(chinese.keySet());
        Set<String> chineseOnly = new TreeSet<>(chinese.keySet());
        chineseOnly.removeAll(english.keySet());
        assertEquals("no Chinese text", Collections.emptySet(), untranslated);
        assertEquals("only a Chinese text", Collections.emptySet(), chineseOnly);

        Configuration zh = new Configuration(activity.getResources().getConfiguration());
        zh.setLocale(Locale.SIMPLIFIED_CHINESE);
        Resources zhResources = activity.createConfigurationContext(zh).getResources();
        // en is copied from zh, so the two configurations differ only in locale.
        Configuration en = new Configuration(zh);
        en.setLocale(Locale.US);
        Resources enResources = activity.createConfigurationContext(en).getResources();
        // Matches %s, %d, %f and positional forms; '%1$s of %2$d' yields [%1$s, %2$d].
        Pattern argument = Pattern.compile("%(\\d+\\$)?[sdf]");
        for (String name : english.keySet()) {
            // Throws NoSuchFieldException if a name in the XML has no R.string field.
            int id = R.string.class.getField(name).getInt(null);
            // Both lists are sorted, so a translation may reorder positional arguments but not
            // add, drop or retype one.
            assertEquals(name, arguments(argument, enResources.getString(id)), arguments(argument, zhResources.getString(id)));
        }
        // Pins one known value, so resources that fell back to the default folder would fail here.
        assertEquals("登录", zhResources.getString(R.string.Login_Login));
    }

    /** No layout writes a word into a text or hint itself: each is a string resource, which follows the language. */
    @Test
    public void noLayoutWritesAWordOfItsOwn() throws Exception {
        String android = "http://schemas.android.com/apk/res/android";
        List<String> words = new ArrayList<>();
        // Every R.layout field, not only the mapped ones, so plain layouts are checked too.
        for (Field layout : R.layout.class.getFields()) {
            XmlResourceParser xml = activity.getResources().getLayout(layout.getInt(null));
            for (int event = xml.next(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                for (String attribute : new String[]{"text", "hint"}) {
                    // Attributes are read only on start tags; every other event gives null and is
                    // skipped.
                    String value = event == XmlPullParser.START_TAG ? xml.getAttributeValue(android, attribute) : null;
                    // A resource reference has a nonzero id and passes; a literal is flagged only
                    // with two letters in a row, so '%', '-' or 'x' pass. (?s) lets .* span line
                    // breaks.
                    if (value != null && xml.getAttributeResourceValue(android, attribute, 0) == 0 && value.matches("(?s).*\\p{L}\\p{L}.*")) {
                        words.add(layout.getName() + ": " + value);
                    }
                }
            }
        }
        assertEquals(Collections.emptyList(), words);
    }

    private static Map<String, String> strings(String dir) throws Exception {
        Map<String, String> strings = new HashMap<>();
        // Every file whose name starts with strings is read; listFiles returns null for a missing
        // folder, which throws here.
        for (File file : new File(dir).listFiles((d, n) -> n.startsWith("strings"))) {
            NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getElementsByTagName("string");
            for (int i = 0; i < nodes.getLength(); i++) {
                Element e = (Element) nodes.item(i);
                // A name repeated across files keeps the last text read; only the names are
                // compared, since arguments are read through Resources.
                strings.put(e.getAttribute("name"), e.getTextContent());
            }
        }
        return strings;
    }

    private static List<String> arguments(Pattern argument, String text) {
        List<String> found = new ArrayList<>();
        Matcher m = argument.matcher(text);
        while (m.find()) {
            found.add(m.group());
        }
        // Natural order, so [%2$d, %1$s] becomes [%1$s, %2$d] and order in the text does not
        // matter.
        found.sort(null);
        return found;
    }

    /**
     * Depth-first from view: the first binding of the requested type wins, each view checked
     * before its children; null if none.
     */
    private static <T extends ViewDataBinding> T findBinding(View view, Class<T> type) {
        ViewDataBinding binding = DataBindingUtil.getBinding(view);
        if (type.isInstance(binding)) {
            return type.cast(binding);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findBinding(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean hasText(View view, String text) {
        // contentEquals compares characters against the CharSequence, so styled text matches too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Every view and included binding field is found, and no tagged view was left unbound. */
    private static void checkViews(ViewDataBinding binding) throws IllegalAccessException {
        // Walks from the Impl class up to, but not including, ViewDataBinding, so fields of the
        // generated base class are checked too.
        for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                // Only instance fields typed as a View or a nested binding; a null one fails the
                // layout.
                if (!Modifier.isStatic(f.getModifiers())
                        && (View.class.isAssignableFrom(f.getType()) || ViewDataBinding.class.isAssignableFrom(f.getType()))) {
                    f.setAccessible(true);
                    assertNotNull("field " + f.getName(), f.get(binding));
                }
            }
        }
        List<View> views = new ArrayList<>();
        views.add(binding.getRoot());
        // Breadth-first over a growing list: the bound is re-read each pass as children are
        // appended.
        for (int i = 0; i < views.size(); i++) {
            View v = views.get(i);
            Object tag = v.getTag();
            // A view still tagged binding_ after binding fails; other tags, or none, pass.
            assertTrue("unbound tag " + tag, !(tag instanceof String) || !((String) tag).startsWith("binding_"));
            if (v instanceof ViewGroup) {
                for (int j = 0; j < ((ViewGroup) v).getChildCount(); j++) {
                    views.add(((ViewGroup) v).getChildAt(j));
                }
            }
        }
    }

    /** The binding's variable setters: the abstract setX(T) of its base class. */
    private static List<Method> variableSetters(Class<?> impl) {
        List<Method> setters = new ArrayList<>();
        // The Impl's superclass is the generated base binding, where the variable setters are
        // declared abstract; getDeclaredMethods skips inherited ones.
        for (Method m : impl.getSuperclass().getDeclaredMethods()) {
            if (Modifier.isAbstract(m.getModifiers()) && m.getName().startsWith("set") && m.getParameterCount() == 1) {
                setters.add(m);
            }
        }
        return setters;
    }

    /**
     * Row items that only make sense around an open experiment, built the way their windows and
     * pages build them.
     */
    private Map<Class<?>, Object> experimentItems() {
        // Makes the document's current experiment as a side effect, which stays in PrcDocument
        // after this method; the items below share it.
        PrcDocument.getInstance().createExperiment(1);
        Experiment experiment = PrcDocument.getInstance().getExperiment();
        // The first assay of the first detector; get(0) throws if the experiment has none.
        Assay assay = experiment.getDetectors().get(0).getAssayList().get(0);
        CtAssayAnalysisSetting ctSetting = new CtAssayAnalysisSetting();
        ctSetting.setAssay(assay);
        MeltAssayAnalysisSetting meltSetting = new MeltAssayAnalysisSetting();
        meltSetting.setAssay(assay);
        ReportPrintSettingModel printSetting = new ReportPrintSettingModel(new ReportPrintSetting());
        // The model gets a second ReportPrintSetting as its edit setting besides the one given to
        // its constructor.
        printSetting.setEditSetting(new ReportPrintSetting());

        Map<Class<?>, Object> items = new HashMap<>();
        items.put(NegativeAssayModel.class, new NegativeAssayModel(assay));
        items.put(NegativeMeltAssayModel.class, new NegativeMeltAssayModel(assay));
        items.put(DetectorCtAnalysisSettingModel.class, new DetectorCtAnalysisSettingModel(experiment, ctSetting));
        items.put(MeltAssayAnalysisSettingModel.class, new MeltAssayAnalysisSettingModel(meltSetting));
        items.put(ReportPrintSettingModel.class, printSetting);
        // Keyed by RunStepViewModel though built from a stage: the first step of stage index 1 of
        // the run program.
        items.put(RunStepViewModel.class, new RunStageViewModel(experiment.getRunProgram().getStages().get(1), 100, true).getRunSteps().get(0));
        // Layouts typed by HomeTemplateViewModel receive the HomeDetailViewModel instance from
        // VmProvider, so it must be assignable to that type.
        items.put(HomeTemplateViewModel.class, VmProvider.get(HomeDetailViewModel.class));
        return items;
    }

    /** A view model from VmProvider, otherwise an instance made through the plainest constructor. */
    @SuppressWarnings("unchecked")
    private Object make(Class<?> type) throws Exception {
        if (ViewModel.class.isAssignableFrom(type)) {
            return VmProvider.get((Class<? extends ViewModel>) type);
        }
        if (type.isPrimitive()) {
            // A one-element array holds the primitive's default, e.g. 0 for int or false for
            // boolean, returned boxed.
            return Array.get(Array.newInstance(type, 1), 0);
        }
        if (type.isInterface() || Modifier.isAbstract(type.getModifiers()) || type.isEnum()) {
            // None of these can be constructed, so the variable is bound to null.
            return null;
        }
        Constructor<?>[] ctors = type.getDeclaredConstructors();
        // Fewest parameters first: given () and (String) constructors, the no-arg one is used;
        // each parameter is made the same way.
        Arrays.sort(ctors, Comparator.comparingInt(Constructor::getParameterCount));
        Constructor<?> ctor = ctors[0];
        ctor.setAccessible(true);
        Class<?>[] types = ctor.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            args[i] = make(types[i]);
        }
        return ctor.newInstance(args);
    }
}
