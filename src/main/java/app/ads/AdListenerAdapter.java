package app.ads;

import a.g.b.c.a.c;
import a.g.b.c.a.m_2;

public final class AdListenerAdapter extends c {
    @Override // a.g.b.c.a.c
    public void C() {
    }

    @Override // a.g.b.c.a.c
    public void e() {
    }

    @Override // a.g.b.c.a.c
    public void s(m_2 error) {
    }

    @Override // a.g.b.c.a.c
    public void w() {
    }

    @Override // a.g.b.c.a.c
    public void x() {
    }
}
