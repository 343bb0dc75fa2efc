/*
 * Declares access to the records that link an observation to a proposal: a blank link instance,
 * and a lookup of the link for a given proposal and observation pair, which may throw.
 */
package esac.archive.isda.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.isda.persistence.model.Observations;
import esac.archive.isda.persistence.model.ObservationsProposals;
import esac.archive.isda.persistence.model.Proposals;

/**
 * ISDA
 * Observations / Proposals DAO service provider interface
 * 
 */
public interface IObservationProposalDAO extends IHibernateDAO {
	public ObservationsProposals getEmptyObservationProposal();
	public ObservationsProposals queryObsOidAndPropOid (Proposals proposal, Observations observation) throws Exception;
}
