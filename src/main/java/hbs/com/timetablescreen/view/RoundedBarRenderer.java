/*
 * Draws one bar data set onto a Canvas and gives each bar rounded corners of radius 12.5 on API 21
 * and above. An optional first pass, taken when f.b() is true, fills a rectangle behind each bar.
 * A second pass has the superclass's buffer compute every bar's four edges, maps them through
 * trans and draws them. Both passes draw only the bars whose edges pass the two checks on a_4.
 * Each pass stops at the first bar whose left edge fails A.
 */
package hbs.com.timetablescreen.view;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Build;

import c.a.a.a.k.h_2;
import c.a.a.a.k.i_2;

public class RoundedBarRenderer extends c.a.a.a.j.b_2 {
    public RoundedBarRenderer(c.a.a.a.g.a.a chart, c.a.a.a.a.a animator,
                              i_2 viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    protected void k(Canvas c, c.a.a.a.g.b.a dataSet, int index) {
        RectF rectF = new RectF();
        c.a.a.a.k.f_2 trans = f.a(dataSet.J());
        j.setColor(dataSet.d());
        j.setStrokeWidth(h_2.e(dataSet.i()));
        // drawBorder is 1 when the data set's i() is positive. Only the pre-Lollipop branch reads
        // it, so bars drawn with rounded corners never get an outline.
        int drawBorder = dataSet.i() > 0.0F ? 1 : 0;
        float phaseX = this.b.b();
        float phaseY = this.b.c();
        float radius = 12.5f;
        float barWide;
        int count;
        if(f.b()) {
            i.setColor(dataSet.t());
            barWide = f.getBarData().u() / 2.0F;
            // The number of background bars is the entry count scaled by phaseX, rounded up and
            // capped at the total. For example, 10 entries at phaseX 0.35 gives ceil(3.5) = 4.
            count = Math.min((int)Math.ceil((double)((float)dataSet.K() * phaseX)), dataSet.K());

            for(int entry = 0; entry < count; ++entry) {
                double v=(double)dataSet.p(entry).f();
                // Each background rectangle extends barWide on both sides of the entry's x value.
                // For example, x = 3 with u() = 0.8 spans 2.6 to 3.4 before trans maps it.
                rectF.left = (float) ( v- (double) barWide);
                rectF.right = (float) ( v+ (double) barWide);
                trans.j(rectF);
                if(this.a_4.z(rectF.right)) {
                    if(!this.a_4.A(rectF.left)) {
                        break;
                    }

                    // The vertical edges come from a_4's j() and f(), not from the entry, so every
                    // background rectangle has the same height.
                    rectF.top = this.a_4.j();
                    rectF.bottom = this.a_4.f();
                    c.drawRect(rectF, i);
                }
            }
        }


        c.a.a.a.b.b_2 buffer = this.h[index];
        buffer.b(phaseX, phaseY);
        buffer.g(index);
        buffer.h(f.e(dataSet.J()));
        buffer.f(f.getBarData().u());
        buffer.e(dataSet);
        trans.e(buffer.b);
        // When the data set has one color, the paint is set once before the loop. Otherwise each
        // bar takes its own color inside the loop.
        boolean isSingleColor = dataSet.y().size() == 1;

        if(isSingleColor) {
            c_4.setColor(dataSet.r(0));
        }

        // The buffer holds four floats per bar (left, top, right, bottom). So pos steps by 4 and
        // pos / 4 is the bar index: pos 8 is bar 2.
        for(int pos = 0; pos < buffer.c(); pos += 4) {
            if(this.a_4.z(buffer.b[pos + 2])) {
                if(!this.a_4.A(buffer.b[pos])) {
                    break;
                }

                if(!isSingleColor) {
                    c_4.setColor(dataSet.r(pos / 4));
                }

                // Canvas.drawRoundRect with float edges needs API 21, so older devices draw square
                // corners instead, plus an outline when drawBorder is set.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    c.drawRoundRect(buffer.b[pos],buffer.b[pos+1],buffer.b[pos+2],
                            buffer.b[pos+3],radius,radius,c_4);
                } else {
                    //기존 방법(radius=0인 것과 같은 효과)
                    c.drawRect(buffer.b[pos],buffer.b[pos+1],buffer.b[pos+2],
                            buffer.b[pos+3],c_4);

                    if (drawBorder != 0) {
                        c.drawRect(buffer.b[pos], buffer.b[pos + 1], buffer.b[pos + 2], buffer.b[pos + 3], j);
                    }
                }
            }
        }

    }
}
