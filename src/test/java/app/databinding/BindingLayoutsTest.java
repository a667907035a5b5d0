/*
 * Finds the binding classes by scanning each class path root, directory or jar, for the package's
 * top-level class files. It loads each one and keeps only ViewBinding types. For each of those it
 * picks the preferred static inflate through reflection and calls it with the inflater of a themed
 * Robolectric activity. Classes with no inflate but a static bind are listed instead of failed.
 * Every problem is collected and asserted once at the end, and @After closes the screens after the
 * test.
 */
package app.databinding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import cn.com.brirovan.R;
import cn.com.brirovan.TestSteps;

/**
 * Every view-binding class of app.databinding that is in the build inflates its own layout through its own
 * static inflate(): each id it binds is found with the view class it holds and the root casts to its class.
 * One grouped test: all failures are collected into one message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BindingLayoutsTest {

    /**
     * Both the folder scanned and the prefix of every collected class name.
     */
    private static final String PACKAGE = "app.databinding";

    /** Names of the top-level classes of app.databinding on the class path (compiled ones only). */
    private static TreeSet<String> bindingClassNames() throws IOException, URISyntaxException {
        // A TreeSet keeps the names sorted and drops duplicates when the package appears in more
        // than one class path root.
        TreeSet<String> names = new TreeSet<>();
        String path = PACKAGE.replace('.', '/');
        Enumeration<URL> urls = BindingLayoutsTest.class.getClassLoader().getResources(path);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("file".equals(url.getProtocol())) {
                addFromDirectory(new File(url.toURI()), names);
            } else if ("jar".equals(url.getProtocol())) {
                JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                Enumeration<JarEntry> entries = jar.entries();
                while (entries.hasMoreElements()) {
                    String name = entries.nextElement().getName();
                    // Only direct entries count: "app/databinding/X.class" passes, while
                    // "app/databinding/sub/Y.class" fails because another '/' follows the prefix.
                    if (name.startsWith(path + "/") && name.indexOf('/', path.length() + 1) < 0) {
                        addClassFile(name.substring(path.length() + 1), names);
                    }
                }
            }
        }
        // Fallback when the class loader finds no classes: the build's output folder, relative to
        // the working directory.
        if (names.isEmpty()) {
            addFromDirectory(new File("target/classes/" + path), names);
        }
        return names;
    }

    private static void addFromDirectory(File dir, TreeSet<String> names) {
        // list() returns null for a missing folder, which then adds nothing.
        String[] files = dir.list();
        if (files != null) {
            for (String file : files) {
                addClassFile(file, names);
            }
        }
    }

    private static void addClassFile(String file, TreeSet<String> names) {
        // The '$' check drops nested and anonymous classes such as "FooBinding$1.class".
        if (file.endsWith(".class") && file.indexOf('$') < 0) {
            names.add(PACKAGE + "." + file.substring(0, file.length() - ".class".length()));
        }
    }

    /**
     * The class's own static inflate: inflate(LayoutInflater), else inflate(LayoutInflater, ViewGroup, boolean),
     * else the form of a merge layout that needs its parent, (LayoutInflater, ViewGroup) (one is named inflateInto).
     */
    private static Method inflateMethod(Class<?> type) {
        Method best = null;
        for (Method method : type.getMethods()) {
            Class<?>[] params = method.getParameterTypes();
            // Keeps only static methods named inflate... that return the class itself and take a
            // LayoutInflater first.
            if (!Modifier.isStatic(method.getModifiers()) || !method.getName().startsWith("inflate")
                    || method.getReturnType() != type || params.length == 0 || params[0] != LayoutInflater.class) {
                continue;
            }
            // Only these three shapes are known; any other inflate overload is ignored.
            boolean known = params.length == 1
                    || (params.length == 2 && params[1] == ViewGroup.class)
                    || (params.length == 3 && params[1] == ViewGroup.class && params[2] == boolean.class);
            // The lower rank wins whatever order getMethods returns: one parameter beats three,
            // and three beats two.
            if (known && (best == null || rank(params.length) < rank(best.getParameterCount()))) {
                best = method;
            }
        }
        return best;
    }

    private static int rank(int parameterCount) {
        return parameterCount == 1 ? 0 : parameterCount == 3 ? 1 : 2;
    }

    private static boolean hasStaticBind(Class<?> type) {
        try {
            // getMethod finds only public methods; a missing bind(View) gives false.
            return Modifier.isStatic(type.getMethod("bind", View.class).getModifiers());
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    private static String describe(Throwable error) {
        StringBuilder text = new StringBuilder();
        // Walks the cause chain and stops at a cause that is its own cause, giving text such as
        // "RuntimeException: a <- InflateException: b".
        for (Throwable t = error; t != null; t = t.getCause() == t ? null : t.getCause()) {
            if (text.length() > 0) {
                text.append(" <- ");
            }
            text.append(t.getClass().getSimpleName()).append(": ").append(t.getMessage());
        }
        return text.toString();
    }

    @After
    public void closeScreens() {
        TestSteps.closeScreens();
    }

    @Test
    public void everyBindingInflatesItsOwnLayout() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup, because AppCompat views in the layouts need an AppCompat
        // theme to inflate.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);

        TreeSet<String> names = bindingClassNames();
        // Stops the test from passing without checking anything when the scan finds no classes.
        assertFalse("no class of " + PACKAGE + " on the class path", names.isEmpty());

        List<String> failures = new ArrayList<>();
        List<String> bindOnly = new ArrayList<>();
        int inflated = 0;
        for (String name : names) {
            Class<?> type;
            try {
                // Throwable is caught so that linkage errors such as NoClassDefFoundError are
                // recorded as failures rather than stopping the loop.
                type = Class.forName(name);
            } catch (Throwable e) {
                failures.add(name + ": " + describe(e));
                continue;
            }
            // Other classes in the package are skipped without counting as failures.
            if (!ViewBinding.class.isAssignableFrom(type)) {
                continue;
            }
            Method inflate = inflateMethod(type);
            if (inflate == null) {
                if (hasStaticBind(type)) {
                    // binds only a view included elsewhere (no layout of its own): checked through its hosts
                    bindOnly.add(name);
                } else {
                    failures.add(name + ": no static inflate(LayoutInflater[, ViewGroup[, boolean]])");
                }
                continue;
            }
            Object[] args;
            switch (inflate.getParameterCount()) {
                case 1:
                    args = new Object[] {inflater};
                    break;
                case 3:
                    // attachToParent is false, so the FrameLayout only supplies layout params and
                    // the root stays unattached.
                    args = new Object[] {inflater, new FrameLayout(activity), false};
                    break;
                default:
                    // The two-parameter form is for a merge layout, whose views need the new
                    // FrameLayout as their parent.
                    args = new Object[] {inflater, new FrameLayout(activity)};
                    break;
            }
            try {
                ViewBinding binding = (ViewBinding) inflate.invoke(null, args);
                if (binding == null || binding.getRoot() == null) {
                    failures.add(name + ": inflate gave no root view");
                } else {
                    inflated++;
                }
            } catch (InvocationTargetException e) {
                // Reflection wraps whatever inflate throws, so the cause is the real inflation
                // error.
                failures.add(name + ": " + describe(e.getCause()));
            } catch (Throwable e) {
                failures.add(name + ": " + describe(e));
            }
        }
        // The summary is printed even when the test passes, so the bind-only classes are visible.
        System.out.println("BindingLayoutsTest: " + inflated + " of " + names.size() + " classes in " + PACKAGE
                + " inflated; bind() only: " + bindOnly);
        // One assertion lists every failure, so a single run shows all broken layouts.
        assertTrue(failures.size() + " binding classes fail to inflate:\n" + String.join("\n", failures),
                failures.isEmpty());
    }
}
