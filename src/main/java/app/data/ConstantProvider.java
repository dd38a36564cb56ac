/*
 * Returns a fixed value chosen by an integer kind each time it is invoked. Kinds 0 to 17 give
 * constants, fresh small objects, shared serializer descriptors or codecs, or reflected SQLite
 * methods. Any other kind forces StartupHook to initialize and returns Unit. The kind is final, so
 * one instance always takes the same branch.
 */
package app.data;

import defaults.DefaultValue;

import kotlin.text.StringsKt;

import descriptors.Descriptor;
import descriptors.DescriptorBuilder;
import descriptors.DescriptorImpl;
import descriptors.DescriptorKind;

import json.JsonArraySerializer;
import json.JsonLiteralSerializer;
import json.JsonNullSerializer;
import json.JsonObjectSerializer;
import json.JsonPrimitiveSerializer;

import com.zenmerex.alarm.generated.AlarmApi;
import com.zenmerex.alarm.generated.AlarmTriggerApi;
import com.zenmerex.alarm.models.VolumeSettings;

import kotlin.Lazy;
import kotlin.Unit;

import factories.KindedFactory;

import kotlin.jvm.functions.Function0;

import java.lang.reflect.Method;

import kotlin.collections.ArraysKt;

import sqlite.SessionReflection;

import startup.StartupHook;

public final class ConstantProvider implements Function0<Object> {
    public final int kind;

    public ConstantProvider(final int kind) {
        this.kind = kind;
    }

    /**
     * The source argument is not stored, so both constructors behave alike for the same kind.
     */
    public ConstantProvider(final int kind, final Object source) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                return 0x2000000;
            case 1:
                // Kinds 1, 2 and 9 build a new DefaultValue on every call, so successive
                // invocations never share one instance.
                return new DefaultValue(0);
            case 2:
                return new DefaultValue(0);
            case 3:
                return Unit.INSTANCE;
            case 4:
                return true;
            case 5:
                return VolumeSettings.serializer();
            case 6:
                try {
                    // Looks up the non-public getThreadSession method and makes it callable. Any
                    // Throwable from the lookup or from setAccessible yields null, so callers must
                    // handle a null Method.
                    final Method m = android.database.sqlite.SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
                    m.setAccessible(true);
                    return m;
                } catch (final Throwable ignored) {
                    return null;
                }
            case 7:
                try {
                    // Reads the lazily computed getThreadSession Method, then finds
                    // beginTransaction with an (int, SQLiteTransactionListener, int,
                    // CancellationSignal) signature on its return type. A null at either step, or
                    // any Throwable, makes this case return null.
                    final Method getThreadSession = (Method) ((Lazy) SessionReflection.threadSessionMethod).getValue();
                    if (getThreadSession == null) return null;
                    final Class<?> sessionCls = getThreadSession.getReturnType();
                    if (sessionCls == null) return null;
                    return sessionCls.getDeclaredMethod("beginTransaction", int.class, android.database.sqlite.SQLiteTransactionListener.class, int.class, android.os.CancellationSignal.class);
                } catch (final Throwable ignored) {
                    return null;
                }
            case 8: {
                final DescriptorKind structureKind = DescriptorKind.OBJECT;
                final Descriptor[] typeParameters = new Descriptor[0];
                // Both guards test fixed inputs: the name is not blank and the kind is OBJECT
                // rather than CLASS, so neither throws here.
                if (StringsKt.isBlank("kotlin.Unit")) {
                    throw new IllegalArgumentException("Blank serial names are prohibited");
                }
                if (structureKind.equals(DescriptorKind.CLASS)) {
                    throw new IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                }
                final DescriptorBuilder builder = new DescriptorBuilder("kotlin.Unit");
                // The element count comes from a builder that has just been created with nothing
                // added, and the type parameter list is empty.
                return new DescriptorImpl("kotlin.Unit", structureKind, builder.elementNames.size(), ArraysKt.toList(typeParameters), builder);
            }
            case 9:
                return new DefaultValue(1);
            case 10:
                return JsonPrimitiveSerializer.descriptor;
            case 11:
                return JsonNullSerializer.descriptor;
            case 12:
                return JsonLiteralSerializer.descriptor;
            case 13:
                return JsonObjectSerializer.descriptor;
            case 14:
                return JsonArraySerializer.descriptor;
            case 15:
                return new KindedFactory(1);
            case 16:
                return AlarmApi.Companion.getCodec();
            case 17:
                return AlarmTriggerApi.getCodec();
            default: {
                // Reading the instance forces the class to initialize.
                final StartupHook hook = StartupHook.INSTANCE;
                return Unit.INSTANCE;
            }
        }
    }
}
