/*
 * Finds one proposal by its proposalId through the inherited criteria-query helper, returning null
 * when none exists and failing when the identifier is not unique. getEmptyProposal gives callers a
 * new, unsaved Proposals instance, and getPersistentClass names the mapped type for the base DAO.
 */
package esac.archive.isda.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.isda.persistence.dao.IProposalsDAO;
import esac.archive.isda.persistence.model.Proposals;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class ProposalDAOImpl extends AbstractHibernateDAOImpl implements IProposalsDAO {

	private static Log log = LogFactory.getLog(ProposalDAOImpl.class);

	@SuppressWarnings("unchecked")
	public final Class getPersistentClass() {
		return Proposals.class;
	}

	@Override
	public final Proposals getEmptyProposal() {
		log.debug("Into ProposalsDAOImpl.getEmptyProposals");

		return new Proposals();
	}

	@SuppressWarnings("unchecked")
	@Override
	public final Proposals queryProposalsById(String proposalId)throws Exception {
		log.debug("Into ProposalsDAOImpl.queryProposalsById(" + proposalId + ")");
		
		// The null check comes before trim, which would otherwise throw a NullPointerException.
		if (proposalId == null) {
			throw new IllegalArgumentException("ProposalsDAOImpl.queryProposalsById (" + proposalId+ "does not accept [null] as input");
		}

		DetachedCriteria criteria = DetachedCriteria.forClass(Proposals.class);
		// The argument is trimmed, but the stored proposalId is matched exactly, so padding in the
		// database still prevents a match.
		criteria.add(Restrictions.eq("proposalId", proposalId.trim()));

		List proposalsList = this.executeCriteriaQuery(criteria);

		// This accepts zero or one row. Any larger count is treated as a data error and raises a
		// checked Exception.
		if (proposalsList == null || proposalsList.size() == 0) {
			return null;
		} else if (proposalsList.size() > 1) {
			throw new Exception("More than 1 result found for queryProposalsById(" + proposalId + ")");
		}

		return (Proposals) proposalsList.get(0);
	}

}
