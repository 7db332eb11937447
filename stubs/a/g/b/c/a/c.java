// Stand-in for the ads SDK's ad listener: no ad network; subclasses override the events they need.
package a.g.b.c.a;

public abstract class c {
    /** The ad was clicked. */
    public void C() {
    }

    /** The ad was closed. */
    public void e() {
    }

    /** The ad failed to load. */
    public void s(m_2 error) {
    }

    /** The ad was opened. */
    public void w() {
    }

    /** The ad was loaded. */
    public void x() {
    }
}
