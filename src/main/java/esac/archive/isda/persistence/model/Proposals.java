/*
 * Maps a row of isda.proposals, keyed by a sequence-generated oid with proposal_id as a unique
 * business key. Each proposal must reference one principal investigator through the non-null
 * pi_oid foreign key, which this class owns. Observations are reached through
 * ObservationsProposals rows, whose proposals property owns that link, so the set here only
 * reflects saved join rows. It also keeps its own pi_name and pi_country columns, separate from
 * those in Pis.
 */
package esac.archive.isda.persistence.model;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

@Entity
@Table(name = "proposals", schema = "isda", uniqueConstraints = @UniqueConstraint(columnNames = "proposal_id"))
public class Proposals implements Serializable {

	private Long proposalOid;
	private Pis pis;
	private String proposalId;
	private String piName;
	private String piCountry;
	private Integer proposalVersion;
	private String title;
	/**
	 * Trailing underscore because abstract is a Java keyword; the mapped column itself is named
	 * abstract.
	 */
	private String abstract_;
	private String coInvestigatorNames;
	private Set<ObservationsProposals> observationsProposalses = new HashSet<ObservationsProposals>(0);

	public Proposals() {
	}

	/**
	 * Sets only the business key; pis stays null, so persisting fails until setPis is called,
	 * since pi_oid is non-null.
	 */
	public Proposals(String proposalId) {
		this.proposalId = proposalId;
	}

	/**
	 * Assigns each argument as given; a null set argument replaces the empty default.
	 */
	public Proposals(Pis pis, String proposalId, String piName, String piCountry, Integer proposalVersion, String title,
			String abstract_, String coInvestigatorNames, Set<ObservationsProposals> observationsProposalses) {
		this.pis = pis;
		this.proposalId = proposalId;
		this.piName = piName;
		this.piCountry = piCountry;
		this.proposalVersion = proposalVersion;
		this.title = title;
		this.abstract_ = abstract_;
		this.coInvestigatorNames = coInvestigatorNames;
		this.observationsProposalses = observationsProposalses;
	}

	/**
	 * The provider assigns the oid from isda.proposals_oid_seq when the entity is persisted.
	 */
	@SequenceGenerator(name = "generator", sequenceName = "isda.proposals_oid_seq")
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@Column(name = "proposal_oid", unique = true, nullable = false)
	public Long getProposalOid() {
		return this.proposalOid;
	}

	public void setProposalOid(Long proposalOid) {
		this.proposalOid = proposalOid;
	}

	/**
	 * Owning side of the link to Pis: the instance set here determines the value written to
	 * pi_oid. Lazy fetch yields a proxy whose fields need an open session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "pi_oid", nullable = false)
	public Pis getPis() {
		return this.pis;
	}

	public void setPis(Pis pis) {
		this.pis = pis;
	}

	/**
	 * At most 7 characters and unique across proposals.
	 */
	@Column(name = "proposal_id", unique = true, nullable = false, length = 7)
	public String getProposalId() {
		return this.proposalId;
	}

	public void setProposalId(String proposalId) {
		this.proposalId = proposalId;
	}

	/**
	 * Stored in this table separately from Pis.piName; changing one does not update the other.
	 */
	@Column(name = "pi_name", length = 60)
	public String getPiName() {
		return this.piName;
	}

	public void setPiName(String piName) {
		this.piName = piName;
	}

	@Column(name = "pi_country", length = 300)
	public String getPiCountry() {
		return this.piCountry;
	}

	public void setPiCountry(String piCountry) {
		this.piCountry = piCountry;
	}

	@Column(name = "proposal_version")
	public Integer getProposalVersion() {
		return this.proposalVersion;
	}

	public void setProposalVersion(Integer proposalVersion) {
		this.proposalVersion = proposalVersion;
	}

	@Column(name = "title", length = 120)
	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Column(name = "abstract", length = 4000)
	public String getAbstract_() {
		return this.abstract_;
	}

	public void setAbstract_(String abstract_) {
		this.abstract_ = abstract_;
	}

	@Column(name = "co_investigator_names", length = 1000)
	public String getCoInvestigatorNames() {
		return this.coInvestigatorNames;
	}

	public void setCoInvestigatorNames(String coInvestigatorNames) {
		this.coInvestigatorNames = coInvestigatorNames;
	}

	/**
	 * Inverse end owned by ObservationsProposals.proposals; links are added by persisting join
	 * rows rather than by editing this set.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "proposals")
	public Set<ObservationsProposals> getObservationsProposalses() {
		return this.observationsProposalses;
	}

	public void setObservationsProposalses(Set<ObservationsProposals> observationsProposalses) {
		this.observationsProposalses = observationsProposalses;
	}

}
