/*
 * Feeds SQL strings straight to PgSphereInterceptor.onPrepareStatement, with no database involved,
 * and compares the rewritten text exactly. Spaces are included, so any change to the emitted
 * spacing breaks these tests. It covers contains, the instrument field-of-view search with CIRCLE
 * and BOX along with its error messages, and scw_distance_equatorial.
 */
package esac.archive.isda.persistence.dialect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The interceptor's rewriting of the pgSphere functions, on SQL text.
 * 
 */
public class PgSphereInterceptorTest {

	private final PgSphereInterceptor interceptor = new PgSphereInterceptor();

	@Test
	public void containsTrueAndFalseBecomeTheContainsOperator() {
		// contains(...)=true becomes pgSphere's ~ contains operator, and <>true becomes its
		// negation; the leading HQL comment is gone from the expected text.
		assertEquals("select a from t a where (a.x ~  a.y) and a.z=1", interceptor.onPrepareStatement(
				"/* hql */ select a from t a where contains(a.x, a.y)=true and a.z=1"));
		assertEquals("select a from t a where  not (a.x ~  a.y)", interceptor.onPrepareStatement(
				"/* hql */ select a from t a where contains(a.x, a.y)<>true"));
	}

	@Test
	public void circleAndBoxBecomeShapesInRadiansKeepingTheTimeBounds() {
		// Degrees become radians: centre 90 gives 1.5707963267948966 and radius 1 gives
		// 0.017453292519943295. The time bounds are spelled ijd_Start and ijd_End, so they come
		// from the ijdStart and ijdEnd of the HQL comment and are not copied from the SQL. The
		// trailing limit ? is kept.
		assertEquals("select s from isda.science_windows sciencewin0_ where (scircle(spoint(1.5707963267948966, 0.0) , "
				+ "0.017453292519943295) ~ scw_position) and sciencewin0_.ijd_Start>=10 and sciencewin0_.ijd_End<=20 limit ?",
				interceptor.onPrepareStatement("/* select s from ScienceWindows scienceWindows where "
						+ "contains_instrument_fv(CIRCLE('ICRS', 90.0, 0.0, 1.0), 'IBIS', 'FC')=1 "
						+ "and scienceWindows.ijdStart>=10 and scienceWindows.ijdEnd<=20 */ select s from "
						+ "isda.science_windows sciencewin0_ where contains_instrument_fv(CIRCLE('ICRS', 90.0, 0.0, 1.0),"
						+ "'IBIS', 'FC')=1 and sciencewin0_.ijd_start>=10 and sciencewin0_.ijd_end<=20 limit ?"));
		// The box spans its centre plus or minus half its sizes: longitude 90±1 and latitude 0±2
		// give corners (89°, -2°) and (91°, 2°), written in radians.
		assertEquals("select s from isda.science_windows sciencewin0_ where (sbox(spoint(1.5533430342749532,"
				+ "-0.03490658503988659),spoint(1.5882496193148399,0.03490658503988659)) ~ scw_position)  ",
				interceptor.onPrepareStatement("/* select s from ScienceWindows s where "
						+ "contains_instrument_fv(BOX('ICRS', 90.0, 0.0, 2.0, 4.0), 'IBIS', 'FC')=1 */ select s from "
						+ "isda.science_windows sciencewin0_ where contains_instrument_fv(BOX('ICRS', 90.0, 0.0, 2.0, 4.0),"
						+ "'IBIS', 'FC')=1"));
	}

	/**
	 * Builds, for one shape text, the HQL comment and SQL pair that the field-of-view rewriting
	 * reads.
	 */
	private static String fieldOfViewQuery(String shape) {
		return "/* select s from ScienceWindows s where contains_instrument_fv(" + shape + ", 'IBIS', 'FC')=1 */ "
				+ "select s from isda.science_windows sciencewin0_ where contains_instrument_fv(" + shape + ",'IBIS', 'FC')=1";
	}

	@Test
	public void malformedShapesAreRefusedWithTheirCause() {
		// Each failure surfaces as an IllegalStateException carrying the inner message: an unknown
		// frame, a circle with three arguments, and a box with four.
		Exception refused = assertThrows(IllegalStateException.class,
				() -> interceptor.onPrepareStatement(fieldOfViewQuery("CIRCLE('XYZ', 90.0, 0.0, 1.0)")));
		assertEquals("Error on PgSphereInterceptor java.lang.Exception: Coordinate System 'XYZ' unknown", refused.getMessage());
		refused = assertThrows(IllegalStateException.class,
				() -> interceptor.onPrepareStatement(fieldOfViewQuery("CIRCLE('ICRS', 90.0, 0.0)")));
		assertTrue(refused.getMessage().endsWith("CIRCLE FUNCTION NOT PROPERLY DEFINED"));
		refused = assertThrows(IllegalStateException.class,
				() -> interceptor.onPrepareStatement(fieldOfViewQuery("BOX('ICRS', 90.0, 0.0, 2.0)")));
		assertTrue(refused.getMessage().endsWith("BOX NOT WELL DEFINED"));
	}

	@Test
	public void distanceBecomesTheDistanceOperatorInDegrees() {
		// Unlike contains, the distance rewrite keeps the comment and the degree values, marked
		// with d inside an spoint literal and measured from scw_position with <->.
		assertEquals("/* hql */ select a from t where ( scw_position  <-> spoint'(83.6d, 22.0d)')<0.1",
				interceptor.onPrepareStatement("/* hql */ select a from t where scw_distance_equatorial(83.6, 22.0)<0.1"));
	}
}
