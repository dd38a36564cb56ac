package app.huda.ui;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.glance.layout.ColumnScope;

import j0.F0_2;
import j0.L0_2;

import j4.w_2;

public final class ColumnContent implements x4.f_2 {
    public final HudaScreen owner;
    public final ThemeColors data;
    public final Bitmap bitmap;

    public ColumnContent(HudaScreen hudaScreen, ThemeColors data, Bitmap bitmap) {
        this.owner = hudaScreen;
        this.data = data;
        this.bitmap = bitmap;
    }

    @Override
	public final Object c(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope = (ColumnScope) obj;
        Composer state = (Composer) obj2;
        ((Integer) obj3).getClass();
        h0.m_2 modifier = h0.m_2.a;
        y4.h_2.e(columnScope, "$this$Column");
        this.owner.header(this.data, state, 64);
        L0_2.d(F0_2.g(modifier, 8), state, 0);
        this.owner.body(this.bitmap, this.data, state, 512);
        L0_2.d(F0_2.g(modifier, 8), state, 0);
        this.owner.footer(this.data, state, 64);
        return w_2.a;
    }
}
