/*
 * Converts a WeatherSnapshot to and from 19 indexed elements. a writes each field at its index,
 * skipping one that still holds its default unless encoder.x reports that every element must be
 * written. b reads elements in whatever order the decoder returns them, records each seen index as
 * a bit in a mask, and passes that mask with the values to the WeatherSnapshot constructor. c
 * lists the element serializers by index, and d exposes the descriptor built when the class loads.
 */
package unnamed;

import java.util.List;

public final class WeatherSnapshotSerializer implements cr1 {
	
	/**
	 * INSTANCE is declared before the static block, so it is already set when that block passes it
	 * to go3.
	 */
	public static final WeatherSnapshotSerializer INSTANCE = new WeatherSnapshotSerializer();
	private static final sf4 descriptor;
	
	@Override
	public final void a(os4 output, Object value) {
		WeatherSnapshot snapshot = (WeatherSnapshot) value;
		Float extraReading = snapshot.extraReading;
		Integer airQualityIndex = snapshot.airQualityIndex;
		List hours = snapshot.hours;
		Double longitude = snapshot.longitude;
		Double latitude = snapshot.latitude;
		long fetchedAt = snapshot.fetchedAt;
		List days = snapshot.days;
		long sunsetEpochSeconds = snapshot.sunsetEpochSeconds;
		long sunriseEpochSeconds = snapshot.sunriseEpochSeconds;
		String iconCode = snapshot.iconCode;
		String description = snapshot.description;
		String condition = snapshot.condition;
		float windSpeedMs = snapshot.windSpeedMs;
		int humidityPercent = snapshot.humidityPercent;
		float maxC = snapshot.maxC;
		float minC = snapshot.minC;
		float feelsLikeC = snapshot.feelsLikeC;
		float temperatureC = snapshot.temperatureC;
		String placeName = snapshot.placeName;
		sf4 desc = descriptor;
		// All element writes go through the encoder returned here and end with encoder.w on the
		// same descriptor.
		os4 encoder = output.a(desc);
		wg2[] serializers = WeatherSnapshot.SERIALIZERS;
		// A string is passed to n62.k with the default "" and written when that returns false.
		// encoder.x(desc) being true forces the write for this and every element below.
		if (encoder.x(desc) || !n62.k(placeName, "")) {
			encoder.v(desc, 0, placeName);
		}

		// Float.compare, not ==, decides the default. -0.0f compares unequal to 0.0f and is
		// written, and NaN is written as well.
		if (encoder.x(desc) || Float.compare(temperatureC, 0.0F) != 0) {
			encoder.i(desc, 1, temperatureC);
		}

		if (encoder.x(desc) || Float.compare(feelsLikeC, 0.0F) != 0) {
			encoder.i(desc, 2, feelsLikeC);
		}

		if (encoder.x(desc) || Float.compare(minC, 0.0F) != 0) {
			encoder.i(desc, 3, minC);
		}

		if (encoder.x(desc) || Float.compare(maxC, 0.0F) != 0) {
			encoder.i(desc, 4, maxC);
		}

		if (encoder.x(desc) || humidityPercent != 0) {
			encoder.m(5, humidityPercent, desc);
		}

		if (encoder.x(desc) || Float.compare(windSpeedMs, 0.0F) != 0) {
			encoder.i(desc, 6, windSpeedMs);
		}

		if (encoder.x(desc) || !n62.k(condition, "")) {
			encoder.v(desc, 7, condition);
		}

		if (encoder.x(desc) || !n62.k(description, "")) {
			encoder.v(desc, 8, description);
		}

		if (encoder.x(desc) || !n62.k(iconCode, "")) {
			encoder.v(desc, 9, iconCode);
		}

		// A timestamp counts as default only at exactly 0L.
		if (encoder.x(desc) || sunriseEpochSeconds != 0L) {
			encoder.o(desc, 10, sunriseEpochSeconds);
		}

		if (encoder.x(desc) || sunsetEpochSeconds != 0L) {
			encoder.o(desc, 11, sunsetEpochSeconds);
		}

		d91 emptyList = d91.n;
		// Lists are checked against the shared d91.n value and written with the serializer stored
		// in WeatherSnapshot.SERIALIZERS at the same index.
		if (encoder.x(desc) || !n62.k(days, emptyList)) {
			encoder.r(desc, 12, (lb2) serializers[12].getValue(), days);
		}

		if (encoder.x(desc) || fetchedAt != 0L) {
			encoder.o(desc, 13, fetchedAt);
		}

		// Nullable fields are skipped only when null; when present they are written through
		// encoder.q with the serializer for the value.
		if (encoder.x(desc) || latitude != null) {
			encoder.q(desc, 14, f21.a, latitude);
		}

		if (encoder.x(desc) || longitude != null) {
			encoder.q(desc, 15, f21.a, longitude);
		}

		if (encoder.x(desc) || !n62.k(hours, emptyList)) {
			encoder.r(desc, 16, (lb2) serializers[16].getValue(), hours);
		}

		if (encoder.x(desc) || airQualityIndex != null) {
			encoder.q(desc, 17, r52.a, airQualityIndex);
		}

		if (encoder.x(desc) || extraReading != null) {
			encoder.q(desc, 18, hi1.a, extraReading);
		}

		encoder.w(desc);
	}

	@Override
	public final Object b(ks0 input) {
		sf4 desc = descriptor;
		tc0 decoder = input.s(desc);
		wg2[] serializers = WeatherSnapshot.SERIALIZERS;
		float temperatureC = 0.0F;
		float feelsLikeC = 0.0F;
		float minC = 0.0F;
		float maxC = 0.0F;
		float windSpeedMs = 0.0F;
		long sunriseEpochSeconds = 0L;
		long sunsetEpochSeconds = 0L;
		long fetchedAt = 0L;
		Float extraReading = null;
		Integer airQualityIndex = null;
		List hours = null;
		boolean reading = true;
		List days = null;
		Double latitude = null;
		Double longitude = null;
		// Bit i of mask is set when element i is read. For example, maxC at index 4 sets 16 and
		// the element at 18 sets 262144. Elements never read keep the starting values here, and
		// their bits stay clear.
		int mask = 0;
		String placeName = null;
		int humidityPercent = 0;
		String condition = null;
		String description = null;
		String iconCode = null;

		while (reading) {
			int index = decoder.f(desc);
			switch (index) {
				// An index of -1 ends the loop.
				case -1:
					reading = false;
					break;
				case 0:
					placeName = decoder.j(desc, 0);
					mask |= 1;
					break;
				case 1:
					temperatureC = decoder.e(desc, 1);
					mask |= 2;
					break;
				case 2:
					feelsLikeC = decoder.e(desc, 2);
					mask |= 4;
					break;
				case 3:
					minC = decoder.e(desc, 3);
					mask |= 8;
					break;
				case 4:
					maxC = decoder.e(desc, 4);
					mask |= 16;
					break;
				case 5:
					humidityPercent = decoder.q(desc, 5);
					mask |= 32;
					break;
				case 6:
					windSpeedMs = decoder.e(desc, 6);
					mask |= 64;
					break;
				case 7:
					condition = decoder.j(desc, 7);
					mask |= 128;
					break;
				case 8:
					description = decoder.j(desc, 8);
					mask |= 256;
					break;
				case 9:
					iconCode = decoder.j(desc, 9);
					mask |= 512;
					break;
				case 10:
					sunriseEpochSeconds = decoder.A(desc, 10);
					mask |= 1024;
					break;
				case 11:
					sunsetEpochSeconds = decoder.A(desc, 11);
					mask |= 2048;
					break;
				case 12:
					// The previous value of days is passed back in, so a repeated index 12 hands
					// the earlier list to decoder.p.
					days = (List) decoder.p(desc, 12, (lb2) serializers[12].getValue(), days);
					mask |= 4096;
					break;
				case 13:
					fetchedAt = decoder.A(desc, 13);
					mask |= 8192;
					break;
				case 14:
					latitude = (Double) decoder.v(desc, 14, f21.a, latitude);
					mask |= 16384;
					break;
				case 15:
					longitude = (Double) decoder.v(desc, 15, f21.a, longitude);
					mask |= 32768;
					break;
				case 16:
					hours = (List) decoder.p(desc, 16, (lb2) serializers[16].getValue(), hours);
					mask |= 65536;
					break;
				case 17:
					airQualityIndex = (Integer) decoder.v(desc, 17, r52.a, airQualityIndex);
					mask |= 131072;
					break;
				case 18:
					extraReading = (Float) decoder.v(desc, 18, hi1.a, extraReading);
					mask |= 262144;
					break;
				default:
					// An index outside -1 to 18 goes to yd4.e, and the method returns null without
					// calling decoder.n.
					yd4.e(index);
					return null;
			}
		}

		// Reached only after index -1, and pairs with the input.s call that opened the decoder.
		decoder.n(desc);
		return new WeatherSnapshot(mask, placeName,
				temperatureC, feelsLikeC, minC, maxC,
				humidityPercent, windSpeedMs, condition, description, iconCode,
				sunriseEpochSeconds, sunsetEpochSeconds, days, fetchedAt,
				latitude, longitude, hours, airQualityIndex, extraReading);
	}
	
	@Override
	public final lb2[] c() {
		wg2[] serializers = WeatherSnapshot.SERIALIZERS;
		// Entries line up by position with the indices of a and b: ys4.a where strings sit, hi1.a
		// for floats, r52.a for ints and pq2.a for longs. se5.p wraps the serializers of the
		// nullable elements 14, 15, 17 and 18.
		return new lb2[]{
			ys4.a,
			hi1.a,
			hi1.a,
			hi1.a,
			hi1.a,
			r52.a,
			hi1.a,
			ys4.a,
			ys4.a,
			ys4.a,
			pq2.a,
			pq2.a,
			(lb2) serializers[12].getValue(),
			pq2.a,
			se5.p(f21.a),
			se5.p(f21.a),
			(lb2) serializers[16].getValue(),
			se5.p(r52.a),
			se5.p(hi1.a)};
	}
	
	@Override
	public final sf4 d() {
		return descriptor;
	}
	
	static {
		// Descriptor for 19 elements. The order of the l calls matches the element indices used in
		// a and b, from placeName at 0 to airQualityIndex at 17, and every element is registered
		// with the flag true.
		go3 builder = new go3("com.game.studio.launcherwidgets.data.weather.WeatherSnapshot", INSTANCE, 19);
		builder.l("placeName", true);
		builder.l("temperatureC", true);
		builder.l("feelsLikeC", true);
		builder.l("minC", true);
		builder.l("maxC", true);
		builder.l("humidityPercent", true);
		builder.l("windSpeedMs", true);
		builder.l("condition", true);
		builder.l("description", true);
		builder.l("iconCode", true);
		builder.l("sunriseEpochSeconds", true);
		builder.l("sunsetEpochSeconds", true);
		builder.l("days", true);
		builder.l("fetchedAt", true);
		builder.l("latitude", true);
		builder.l("longitude", true);
		builder.l("hours", true);
		builder.l("airQualityIndex", true);
		builder.l("", true);
		descriptor = builder;
	}
}
