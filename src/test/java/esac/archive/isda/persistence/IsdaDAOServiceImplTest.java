/*
 * Checks that the shared service hands out working DAOs. Each DAO must answer a lookup that
 * matches nothing with null, and each blank entity it gives must have its identifying field unset.
 */
package esac.archive.isda.persistence;

import static esac.archive.isda.persistence.TestDatabase.SERVICE;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import esac.archive.isda.persistence.model.Observations;
import esac.archive.isda.persistence.model.Proposals;

import org.junit.Test;

/**
 * Starting the DAO service: each of its DAOs answers a query.
 * 
 */
public class IsdaDAOServiceImplTest {

	@Test
	public void eachDaoOfTheServiceAnswersAQuery() throws Exception {
		assertNull(SERVICE.getScienceWindowsDAO().queryScienceWindowsByScwNumber("none"));
		assertNull(SERVICE.getObservationsDAO().queryObservationsByObsNumber("none"));
		assertNull(SERVICE.getPisDAO().queryPisById("none"));
		assertNull(SERVICE.getProposalsDAO().queryProposalsById("none"));
		assertNull(SERVICE.getExposuresDAO().queryExposuresById("none"));
		// Blank entities with oid -1 serve as keys for the link lookup, which must answer null for
		// them.
		Proposals proposal = SERVICE.getProposalsDAO().getEmptyProposal();
		proposal.setProposalOid(-1L);
		Observations observation = SERVICE.getObservationsDAO().getEmptyObservation();
		observation.setObservationOid(-1L);
		assertNull(SERVICE.getObservationsProposalsDAO().queryObsOidAndPropOid(proposal, observation));
		assertNull(SERVICE.getImportLogDAO().findImportLogsByFileDetails("none", "none"));
		// The blank import log has no oid, and the queue lookup must still return null rather than
		// throw.
		assertNull(SERVICE.getIngestQueueDAO().findIngestQueueByImportLog(SERVICE.getImportLogDAO().getEmptyImportLog()));
		assertNull(SERVICE.getStatusDAO().queryFileStatusByName("none"));
		// For ingest logs only a non-null result is required, since its size depends on what the
		// table holds.
		assertTrue(SERVICE.getIngestLogDAO().findByExample(SERVICE.getIngestLogDAO().getEmptyIngestLog()) != null);
	}

	@Test
	public void eachDaoHandsOutABlankEntity() {
		// Each blank entity must come with its identifying field null.
		assertNull(SERVICE.getScienceWindowsDAO().getEmptyScienceWindow().getScienceWindowNumber());
		assertNull(SERVICE.getObservationsDAO().getEmptyObservation().getObservationNumber());
		assertNull(SERVICE.getPisDAO().getEmptyPis().getPiId());
		assertNull(SERVICE.getProposalsDAO().getEmptyProposal().getProposalId());
		assertNull(SERVICE.getExposuresDAO().getEmptyExposure().getExposureId());
		assertNull(SERVICE.getObservationsProposalsDAO().getEmptyObservationProposal().getObservations());
		assertNull(SERVICE.getImportLogDAO().getEmptyImportLog().getFileName());
		assertNull(SERVICE.getIngestQueueDAO().getEmptyIngestQueue().getImportLog());
		assertNull(SERVICE.getIngestLogDAO().getEmptyIngestLog().getDateIngested());
		assertNull(SERVICE.getStatusDAO().getEmptyFileStatus().getStatus());
	}
}
