/*
 * Stand-in for the Google Mobile Ads SDK: the banner's ad listener; a failed load is reported through c. No ad is ever served: every load fails.
 */
package b0;

public abstract class c_2 {
    public void a() {
    }

    public void c(m_2 error) {
    }

    public void f() {
    }

    public void h() {
    }

    public void i() {
    }

    public void j() {
    }
}
