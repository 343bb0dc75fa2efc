/*
 * Looks up the single link record that joins one proposal entity to one observation entity,
 * running a Hibernate criteria query through the inherited executeCriteriaQuery helper.
 * getPersistentClass tells the inherited DAO code which mapped type this DAO serves, and
 * getEmptyObservationProposal hands callers a new, unsaved instance to fill in.
 */
package esac.archive.isda.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.isda.persistence.dao.IObservationProposalDAO;
import esac.archive.isda.persistence.model.Observations;
import esac.archive.isda.persistence.model.ObservationsProposals;
import esac.archive.isda.persistence.model.Proposals;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class ObservationProposalDAOImpl extends AbstractHibernateDAOImpl implements IObservationProposalDAO {
	private static Log log = LogFactory.getLog(ObservationProposalDAOImpl.class);

	@SuppressWarnings("unchecked")
	public final Class getPersistentClass() {
		return ObservationsProposals.class;
	}

	@Override
	public final ObservationsProposals getEmptyObservationProposal() {
		log.debug("Into ObservationProposalDAOImpl.getEmptyObservationProposal");

		return new ObservationsProposals();
	}

	@SuppressWarnings("unchecked")
	@Override
	public final ObservationsProposals queryObsOidAndPropOid(Proposals proposal, Observations observation) throws Exception {
		log.debug("Into ProposalObservationDAOImpl.queryByProposalOidAndObservationOid("+proposal+", "+observation+")");
		
		// Both entities are required, and either being null fails fast with
		// IllegalArgumentException before any query is built.
		if (proposal == null || observation == null) {
			throw new IllegalArgumentException("ProposalObservationDAOImpl.queryByProposalOidAndObservationOid ("+proposal+", "+observation+"does not accept [null] as input");
		}

		// Restrictions.eq on the association properties proposals and observations makes Hibernate
		// compare the linked entities by identifier.
		DetachedCriteria criteria = DetachedCriteria.forClass(ObservationsProposals.class);
		criteria.add(Restrictions.eq("proposals", proposal));
		criteria.add(Restrictions.eq("observations", observation));

		List proposalList = this.executeCriteriaQuery(criteria);
        
		// No rows, or a null list, means the pair is not linked and yields null. Two or more rows
		// raise a checked Exception, so the cast below only ever sees exactly one row.
		if (proposalList == null || proposalList.size() == 0) {
			return null;
		} else if (proposalList.size() > 1) {
			throw new Exception("More than 1 result found for queryByProposalOidAndObservationOid(" + proposal+ ", "+ observation+ ")");
		}

		return (ObservationsProposals) proposalList.get(0);
	}
}
