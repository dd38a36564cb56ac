/*
 * Robolectric tests that pin what ConstantProvider and DeferredProvider return for given selector
 * ints. The values under test are fixed constants, reflected SQLiteSession methods, kotlinx
 * serialization descriptors, an SQLite open helper, a share-provider authority and a readiness
 * flag. Each provider is built from its int, and DeferredProvider also takes an argument object.
 * invoke then yields the value under test.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.test.core.app.ApplicationProvider;
import java.io.File;
import java.lang.reflect.Method;
import kotlin.Unit;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.json.JsonElement;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import share.Share;
import sqlite.SqliteHelperConfig;
import state.StateFlags;
import state.StateHolder;

@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {
    /**
     * The application context supplies the no-backup directory for the open helper and the
     * package-based share authority.
     */
    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void constantsAndSessionReflection() {
        assertEquals(0x2000000, new ConstantProvider(0).invoke());
        assertSame(Unit.INSTANCE, new ConstantProvider(3).invoke());
        assertEquals("getThreadSession", ((Method) new ConstantProvider(6).invoke()).getName());
        // For selector 7, only the declaring class and the parameter count of the returned method
        // are checked; its name is not.
        Method begin = (Method) new ConstantProvider(7).invoke();
        assertEquals("android.database.sqlite.SQLiteSession", begin.getDeclaringClass().getName());
        assertEquals(4, begin.getParameterCount());
    }

    @Test
    public void unitDescriptorMatchesKotlinxUnitAndHashesAlike() {
        SerialDescriptor unit = BuiltinSerializersKt.serializer(Unit.INSTANCE).getDescriptor();
        SerialDescriptor d = (SerialDescriptor) new ConstantProvider(8).invoke();
        assertEquals("kotlin.Unit", d.getSerialName());
        assertSame(StructureKind.OBJECT.INSTANCE, d.getKind());
        assertEquals(0, d.getElementsCount());
        // DeferredProvider 4 hashes the given descriptor. Equality with the hashCode of kotlinx's
        // own Unit descriptor shows that the two descriptors hash alike.
        assertEquals(unit.hashCode(), new DeferredProvider(4, d).invoke());
    }

    @Test
    public void jsonDescriptorsAreTheJsonElementAlternatives() {
        SerialDescriptor element = JsonElement.Companion.serializer().getDescriptor();
        // Selector 10 + i is matched against element i of JsonElement's serializer descriptor.
        // This covers selectors 10 to 14, in that order.
        for (int i = 0; i < 5; i++) {
            SerialDescriptor d = (SerialDescriptor) new ConstantProvider(10 + i).invoke();
            assertEquals(element.getElementDescriptor(i).getSerialName(), d.getSerialName());
        }
    }

    @Test
    public void openHelperGoesToNoBackupDirectoryOnlyWhenAsked() {
        SqliteHelperConfig config = new SqliteHelperConfig();
        config.context = context;
        config.name = "cache.db";
        config.useNoBackupDirectory = true;
        // A one-element array lets the anonymous callback record that onCreate ran, because a
        // captured local variable must be effectively final.
        boolean[] created = new boolean[1];
        config.callback = new SupportSQLiteOpenHelper.Callback(1) {
            @Override public void onCreate(SupportSQLiteDatabase db) { created[0] = true; }
            @Override public void onUpgrade(SupportSQLiteDatabase db, int from, int to) { }
        };
        // With useNoBackupDirectory set, selector 3 resolves the name to an absolute path under
        // getNoBackupFilesDir.
        SQLiteOpenHelper helper = (SQLiteOpenHelper) new DeferredProvider(3, config).invoke();
        File expected = new File(context.getNoBackupFilesDir(), "cache.db");
        assertEquals(expected.getAbsolutePath(), helper.getDatabaseName());
        // Opening the database writes the file and runs onCreate. This proves the path is actually
        // used, not only reported.
        helper.getWritableDatabase();
        assertTrue(created[0] && expected.exists());
        helper.close();

        // The same config object is reused. With the flag off, the plain name comes back
        // unchanged. A null name gives a null database name, which SQLiteOpenHelper treats as an
        // in-memory database.
        config.useNoBackupDirectory = false;
        assertEquals("cache.db", ((SQLiteOpenHelper) new DeferredProvider(3, config).invoke()).getDatabaseName());
        config.name = null;
        assertNull(((SQLiteOpenHelper) new DeferredProvider(3, config).invoke()).getDatabaseName());
    }

    @Test
    public void shareAuthorityFromContextAndNeitherFails() {
        Share share = new Share();
        share.context = context;
        assertEquals("com.aw.huda.flutter.share_provider", new DeferredProvider(0, share).invoke());
        // A Share that has no context makes the authority lookup throw NullPointerException
        // instead of returning a default.
        assertThrows(NullPointerException.class, () -> new DeferredProvider(0, new Share()).invoke());
    }

    @Test
    public void stateIsFalseOnlyWhenEnabledButNotReady() {
        StateHolder holder = new StateHolder();
        holder.state = new StateFlags();
        holder.state.enabled = true;
        // With enabled set and ready unset, the flag is false. Setting ready on the same holder
        // turns it true.
        assertFalse((Boolean) new DeferredProvider(1, holder).invoke());
        holder.state.ready = true;
        assertTrue((Boolean) new DeferredProvider(1, holder).invoke());
    }
}
