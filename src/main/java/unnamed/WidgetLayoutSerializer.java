/*
 * Converts a WidgetLayout to and from five indexed elements: schemaVersion, canvas, elements,
 * capabilities and tickPolicy. Writing skips an element that still holds its default unless
 * encoder.x requires every element. Reading collects elements in any order, marks each seen index
 * in a bit mask, and hands the mask with the values to the WidgetLayout constructor.
 */
package unnamed;

import java.util.List;

public final class WidgetLayoutSerializer implements cr1 {
	
	public static final WidgetLayoutSerializer INSTANCE = new WidgetLayoutSerializer();
	private static final sf4 descriptor;
	
	@Override
	public final void a(os4 output, Object value) {
		WidgetLayout layout = (WidgetLayout) value;
		String tickPolicy = layout.tickPolicy;
		List capabilities = layout.capabilities;
		List elements = layout.elements;
		Canvas canvas = layout.canvas;
		int schemaVersion = layout.schemaVersion;
		sf4 desc = descriptor;
		os4 encoder = output.a(desc);
		wg2[] serializers = WidgetLayout.SERIALIZERS;
		// The default for schemaVersion is 1, not 0, so a layout at version 1 is omitted while
		// version 0 is written.
		if (encoder.x(desc) || schemaVersion != 1) {
			encoder.m(0, schemaVersion, desc);
		}

		// The canvas is compared with a freshly built Canvas on each call, so its default is
		// whatever the no-argument constructor produces.
		if (encoder.x(desc) || !n62.k(canvas, new Canvas())) {
			encoder.r(desc, 1, CanvasSerializer.INSTANCE, canvas);
		}

		// Both lists use d91.n as the default, and their serializers come from
		// WidgetLayout.SERIALIZERS at indices 2 and 3.
		if (encoder.x(desc) || !n62.k(elements, d91.n)) {
			encoder.r(desc, 2, (lb2) serializers[2].getValue(), elements);
		}

		if (encoder.x(desc) || !n62.k(capabilities, d91.n)) {
			encoder.r(desc, 3, (lb2) serializers[3].getValue(), capabilities);
		}

		if (encoder.x(desc) || !n62.k(tickPolicy, "")) {
			encoder.v(desc, 4, tickPolicy);
		}

		encoder.w(desc);
	}
	
	@Override
	public final Object b(ks0 input) {
		sf4 desc = descriptor;
		tc0 decoder = input.s(desc);
		wg2[] serializers = WidgetLayout.SERIALIZERS;
		// Bit i marks element i as read; for example, tickPolicy at 4 sets 16. schemaVersion
		// starts at 0 here, and when index 0 never arrives its bit stays clear.
		int mask = 0;
		boolean reading = true;
		int schemaVersion = 0;
		String tickPolicy = null;
		List elements = null;
		List capabilities = null;
		Canvas canvas = null;
		while (reading) {
			int index = decoder.f(desc);
			switch (index) {
				case -1:
					reading = false;
					break;
				case 4:
					tickPolicy = decoder.j(desc, 4);
					mask |= 16;
					break;
				case 3:
					capabilities = (List) decoder.p(desc, 3, (lb2) serializers[3].getValue(), capabilities);
					mask |= 8;
					break;
				case 2:
					elements = (List) decoder.p(desc, 2, (lb2) serializers[2].getValue(), elements);
					mask |= 4;
					break;
				case 1:
					canvas = (Canvas) decoder.p(desc, 1, CanvasSerializer.INSTANCE, canvas);
					mask |= 2;
					break;
				case 0:
					schemaVersion = decoder.q(desc, 0);
					mask |= 1;
					break;
				default:
					// Any index other than -1 to 4 goes to yd4.e, and null is returned before
					// decoder.n runs.
					yd4.e(index);
					return null;
			}
		}

		decoder.n(desc);
		return new WidgetLayout(mask, schemaVersion, canvas, elements, capabilities, tickPolicy);
	}
	
	@Override
	public final lb2[] c() {
		wg2[] serializers = WidgetLayout.SERIALIZERS;
		// Positions match the element indices: r52.a for the int version, then CanvasSerializer,
		// the two list serializers, and ys4.a for tickPolicy.
		return new lb2[]{r52.a, CanvasSerializer.INSTANCE, (lb2) serializers[2].getValue(), (lb2) serializers[3].getValue(), ys4.a};
	}
	
	@Override
	public final sf4 d() {
		return descriptor;
	}
	
	static {
		// Names are registered in index order, each with the flag true, giving the five-element
		// descriptor that d returns.
		go3 builder = new go3("com.game.studio.launcherwidgets.data.model.WidgetLayout", INSTANCE, 5);
		builder.l("schemaVersion", true);
		builder.l("canvas", true);
		builder.l("elements", true);
		builder.l("capabilities", true);
		builder.l("tickPolicy", true);
		descriptor = builder;
	}
}
