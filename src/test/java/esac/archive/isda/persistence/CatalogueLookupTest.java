/*
 * Seeds two linked chains of catalogue rows through plain SQL, then checks that each DAO of the
 * shared service finds its row by key, loads the related entities and maps the pgSphere columns
 * into Spoint, Spoly and Scircle values. Every seeded key starts with T, so setup and teardown
 * touch only these rows. Digit suffixes pair the rows: pi TPI1, proposal TP1, observation T0001,
 * exposure TE1 and window T00000000001 belong together, and likewise for 2. Teardown also runs
 * before the inserts, so rows left by an interrupted run do not clash.
 */
package esac.archive.isda.persistence;

import static esac.archive.isda.persistence.TestDatabase.SERVICE;
import static esac.archive.isda.persistence.TestDatabase.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import esac.archive.isda.persistence.model.Observations;
import esac.archive.isda.persistence.model.Proposals;
import esac.archive.isda.persistence.model.ScienceWindows;
import esac.archive.isda.persistence.model.pgspheremapper.Spoint;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Catalogue lookups through the DAOs of the service, on two rows of each kind.
 * 
 */
public class CatalogueLookupTest {

	/**
	 * pgSphere keeps angles in radians, so seeded degrees come back as Math.toRadians values; this
	 * tolerance absorbs the rounding of that conversion.
	 */
	private static final double EPSILON = 1e-12;

	@BeforeClass
	public static void insertRows() throws Exception {
		// Clears leftovers of an earlier aborted run so the inserts below meet no duplicate keys.
		removeRows();
		// Each statement builds on the rows of the previous ones. 'TPI2' gives substr from
		// position 4 = '2', so it becomes proposal TP2 titled 'Title Bob'. Exposures take 'TE'
		// plus the observation's digit. The link pairs only a proposal and an observation with the
		// same digit. Each window copies its observation's position, gets the same three-vertex
		// polygon and circle, and leaves the SPI field of view null.
		sql("insert into isda.pis (pi_id, pi_name) values ('TPI1', 'Ann'), ('TPI2', 'Bob')",
				"insert into isda.proposals (pi_oid, proposal_id, title) select pi_oid, 'TP' || substr(pi_id, 4), "
						+ "'Title ' || pi_name from isda.pis where pi_id like 'TPI%'",
				"insert into isda.observations (observation_number, obs_position) "
						+ "values ('T0001', '(10d, 20d)'), ('T0002', '(30d, 40d)')",
				"insert into isda.exposures (observation_oid, exposure_id) "
						+ "select observation_oid, 'TE' || substr(observation_number, 5) from isda.observations "
						+ "where observation_number like 'T000%'",
				"insert into isda.observations_proposals (proposal_oid, observation_oid, source_name) "
						+ "select proposal_oid, observation_oid, 'Source ' || proposal_id from isda.proposals, "
						+ "isda.observations where proposal_id like 'TP%' and observation_number like 'T000%' "
						+ "and substr(proposal_id, 3) = substr(observation_number, 5)",
				"insert into isda.science_windows (observation_oid, exposure_oid, science_window_number, "
						+ "scw_position, ibis_fc_fov, jemx_fc_fov, scw_type) select o.observation_oid, e.exposure_oid, "
						+ "'T0000000000' || substr(o.observation_number, 5), o.obs_position, "
						+ "spoly '{(10d, 20d), (12d, 20d), (12d, 22d)}', scircle '<(10d, 20d), 2d>', 'POINTING' "
						+ "from isda.observations o join isda.exposures e using (observation_oid) "
						+ "where o.observation_number like 'T000%'");
	}

	@AfterClass
	public static void removeRows() throws Exception {
		// Rows that refer to others go first: windows and links before exposures, proposals before
		// pis, and observations last.
		sql("delete from isda.science_windows where science_window_number like 'T0000000000%'",
				"delete from isda.observations_proposals where source_name like 'Source TP%'",
				"delete from isda.exposures where exposure_id like 'TE%'",
				"delete from isda.proposals where proposal_id like 'TP%'",
				"delete from isda.pis where pi_id like 'TPI%'",
				"delete from isda.observations where observation_number like 'T000%'");
	}

	/**
	 * Takes the expected position in degrees and compares both coordinates in radians.
	 */
	private static void assertPoint(double longitudeDegrees, double latitudeDegrees, Spoint point) {
		assertEquals(Math.toRadians(longitudeDegrees), point.getLongitude(), EPSILON);
		assertEquals(Math.toRadians(latitudeDegrees), point.getLatitude(), EPSILON);
	}

	@Test
	public void scienceWindowByNumberReadsItsPgSphereColumnsAndRelations() throws Exception {
		// The seeded number has no blanks, yet this padded argument must still find T00000000001.
		ScienceWindows window = SERVICE.getScienceWindowsDAO().queryScienceWindowsByScwNumber(" T00000000001 ");
		assertEquals("T00000000001", window.getScienceWindowNumber());
		assertPoint(10, 20, window.getScwPosition());
		// The polygon text holds six numbers, read in pairs as three vertices; index 2 is the
		// seeded (12d, 22d).
		assertEquals(3, window.getIbisFcFov().getVertices().size());
		assertPoint(12, 22, window.getIbisFcFov().getVertices().get(2));
		assertPoint(10, 20, window.getJemxFcFov().getCenter());
		assertEquals(Math.toRadians(2), window.getJemxFcFov().getRadius(), EPSILON);
		// A null column must come back as null, not as an empty shape.
		assertNull(window.getSpiFcFov());
		assertEquals("POINTING", window.getScwType());
		// Window 1 was built from observation T0001 and exposure TE1, so its relations must
		// resolve to them.
		assertEquals("T0001", window.getObservations().getObservationNumber());
		assertEquals("TE1", window.getExposures().getExposureId());
	}

	@Test
	public void observationByNumberReadsItsPosition() throws Exception {
		Observations observation = SERVICE.getObservationsDAO().queryObservationsByObsNumber("T0002 ");
		assertEquals("T0002", observation.getObservationNumber());
		assertPoint(30, 40, observation.getObsPosition());
	}

	@Test
	public void piById() throws Exception {
		// Pi TPI2 was seeded with the name Bob; the leading blank must not stop the match.
		assertEquals("Bob", SERVICE.getPisDAO().queryPisById(" TPI2").getPiName());
	}

	@Test
	public void proposalByIdReadsItsPi() throws Exception {
		Proposals proposal = SERVICE.getProposalsDAO().queryProposalsById("TP2 ");
		assertEquals("Title Bob", proposal.getTitle());
		// Proposal TP2 was built from pi TPI2, so its pi relation must point back there.
		assertEquals("TPI2", proposal.getPis().getPiId());
	}

	@Test
	public void exposureByIdReadsItsObservation() throws Exception {
		assertEquals("T0002", SERVICE.getExposuresDAO().queryExposuresById("TE2").getObservations().getObservationNumber());
	}

	@Test
	public void observationProposalLinkOfAProposalAndAnObservation() throws Exception {
		Proposals proposal = SERVICE.getProposalsDAO().queryProposalsById("TP1");
		Observations observation = SERVICE.getObservationsDAO().queryObservationsByObsNumber("T0001");
		// TP1 and T0001 share a digit, so this pair has a link row, named 'Source ' plus the
		// proposal id.
		assertEquals("Source TP1", SERVICE.getObservationsProposalsDAO().queryObsOidAndPropOid(proposal, observation)
				.getSourceName());
	}

	@Test
	public void lookupsRejectNullAndFindNothingUnknown() throws Exception {
		// Null keys are refused with an exception, while unknown keys give null.
		assertThrows(IllegalArgumentException.class, () -> SERVICE.getScienceWindowsDAO().queryScienceWindowsByScwNumber(null));
		assertThrows(IllegalArgumentException.class, () -> SERVICE.getObservationsDAO().queryObservationsByObsNumber(null));
		assertThrows(IllegalArgumentException.class, () -> SERVICE.getPisDAO().queryPisById(null));
		assertThrows(IllegalArgumentException.class, () -> SERVICE.getProposalsDAO().queryProposalsById(null));
		assertThrows(IllegalArgumentException.class, () -> SERVICE.getExposuresDAO().queryExposuresById(null));
		Proposals proposal = SERVICE.getProposalsDAO().queryProposalsById("TP1");
		// T0002 has no link to TP1, because the link insert paired equal digits only.
		Observations unlinked = SERVICE.getObservationsDAO().queryObservationsByObsNumber("T0002");
		assertThrows(IllegalArgumentException.class, () -> SERVICE.getObservationsProposalsDAO().queryObsOidAndPropOid(null, unlinked));
		assertThrows(IllegalArgumentException.class, () -> SERVICE.getObservationsProposalsDAO().queryObsOidAndPropOid(proposal, null));
		assertNull(SERVICE.getObservationsProposalsDAO().queryObsOidAndPropOid(proposal, unlinked));
		// Window digit 9 was never seeded.
		assertNull(SERVICE.getScienceWindowsDAO().queryScienceWindowsByScwNumber("T00000000009"));
		assertNull(SERVICE.getExposuresDAO().queryExposuresById("TE9"));
	}
}
