/*
 * Runs HQL with the pgSphere functions through the service's HibernateTemplate on three seeded
 * windows, so the interceptor's rewriting and the pgSphere operators are checked together. Windows
 * 1 and 2 lie near (10°, 20°) with fields of view around themselves. Window 3 sits at (50°, -30°)
 * with a field of view around (0°, 0°), so it lies outside its own field. Window 2 starts at 5000
 * and the others at 1000, each ending one later.
 */
package esac.archive.isda.persistence.dialect;

import static esac.archive.isda.persistence.TestDatabase.SERVICE;
import static esac.archive.isda.persistence.TestDatabase.sql;
import static org.junit.Assert.assertEquals;

import esac.archive.isda.persistence.dao.impl.ScienceWindowsDAOImpl;
import esac.archive.isda.persistence.model.ScienceWindows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * pgSphere spatial HQL, run through the session factory of the service on three
 * science windows of known positions.
 * 
 */
public class PgSphereQueryTest {

	@BeforeClass
	public static void insertRows() throws Exception {
		removeRows();
		// All three windows hang off the single observation T1000, and their text values are cast
		// to spoint and scircle.
		sql("insert into isda.observations (observation_number) values ('T1000')",
				"insert into isda.science_windows (observation_oid, science_window_number, scw_position, jemx_fc_fov, "
						+ "ijd_start, ijd_end) select observation_oid, number, position::spoint, fov::scircle, start, "
						+ "start + 1 from isda.observations, (values ('T10000000001', '(10d, 20d)', '<(10d, 20d), 2d>', 1000), "
						+ "('T10000000002', '(12d, 21d)', '<(12d, 21d), 1d>', 5000), "
						+ "('T10000000003', '(50d, -30d)', '<(0d, 0d), 1d>', 1000)) as w (number, position, fov, start) "
						+ "where observation_number = 'T1000'");
	}

	@AfterClass
	public static void removeRows() throws Exception {
		// Windows go first because they refer to the observation.
		sql("delete from isda.science_windows where science_window_number like 'T1000000000%'",
				"delete from isda.observations where observation_number = 'T1000'");
	}

	/**
	 * @return The last digits of the numbers of this test's windows that the
	 *         condition selects, in number order unless it says another
	 */
	private static List<String> find(String condition) {
		// A condition with its own order by keeps it, since that ordering is what the test checks;
		// any other condition gets number order, so the lists compare stably.
		String order = condition.contains("order by") ? "" : " order by scienceWindows.scienceWindowNumber";
		List<String> numbers = new ArrayList<String>();
		for (Object window : ((ScienceWindowsDAOImpl) SERVICE.getScienceWindowsDAO()).getHibernateTemplate()
				.find("select scienceWindows from ScienceWindows scienceWindows where " + condition + order)) {
			String number = ((ScienceWindows) window).getScienceWindowNumber();
			if (number.startsWith("T1000000000")) { // windows of other tests and samples aside
				// 'T10000000001' has twelve characters, so substring(11) keeps only the final '1'.
				numbers.add(number.substring(11));
			}
		}
		return numbers;
	}

	@Test
	public void coneSearchFindsTheWindowsInsideTheCircleAndTheTimeBounds() {
		String cone = "contains_instrument_fv(CIRCLE('ICRS', 10.0, 20.0, 5.0), 'IBIS', 'FC')=1";
		// The 5° circle around (10°, 20°) takes window 1 at distance 0 and window 2 at about 2.1°,
		// but not window 3.
		assertEquals(Arrays.asList("1", "2"), find(cone));
		// Window 2 starts at 5000, outside the time bounds.
		assertEquals(Arrays.asList("1"), find(cone + " and scienceWindows.ijdStart>=900 and scienceWindows.ijdEnd<=2000"));
		// The function name must match regardless of case.
		assertEquals(Arrays.asList("1", "2"), find(cone.replace("CIRCLE", "circle")));
	}

	@Test
	public void boxSearchAndContainsSplitTheWindows() {
		// A 6° by 6° box around (10°, 20°) spans longitudes 7° to 13° and latitudes 17° to 23°,
		// which holds windows 1 and 2.
		assertEquals(Arrays.asList("1", "2"), find("contains_instrument_fv(BOX('ICRS', 10.0, 20.0, 6.0, 6.0), 'IBIS', 'FC')=1"));
		assertEquals(Arrays.asList("1", "2"), find("contains(scienceWindows.jemxFcFov, scienceWindows.scwPosition)=true"));
		assertEquals(Arrays.asList("3"), find("contains(scienceWindows.jemxFcFov, scienceWindows.scwPosition)<>true"));
	}

	@Test
	public void distanceBoundsAndOrdersTheWindows() {
		// The distance comes back in radians, so 0.1 is about 5.7°; window 2 is about 0.037 from
		// (10°, 20°).
		assertEquals(Arrays.asList("1", "2"), find("scw_distance_equatorial(10.0, 20.0) < 0.1"));
		// ijdStart > 0 keeps all three windows. Seen from (9°, 19°), window 1 is about 1.4° away
		// and window 2 about 3.4°, and window 3 is farthest.
		assertEquals(Arrays.asList("1", "2", "3"),
				find("scienceWindows.ijdStart > 0 order by scw_distance_equatorial(9.0, 19.0)"));
	}
}
